package cz.evtelor.hub.probe.java;

/**
 * Enum of all possible message types supported
 */
public enum MessageType {

    /**
     * Only type available, and also the configured default.
     */
    normal;
}
