package cz.evtelor.hub.probe.java;

/**
 * Enum of all possible security schemas supported
 */
public enum SecurityScheme {

    /**
     * Only scheme available, and also the configured default.
     */
    basic;
}
