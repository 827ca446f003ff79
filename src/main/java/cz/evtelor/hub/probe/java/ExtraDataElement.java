package cz.evtelor.hub.probe.java;

import java.io.Serializable;

/**
 * One key and value of the extra data sent with a log message
 */
public class ExtraDataElement implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String key;
    private final Object value;

    /**
     * Construct from a key and its value
     *
     * @param key   key of the extra data entry
     * @param value value of the extra data entry
     */
    public ExtraDataElement(String key, Object value) {

        // Nothing is checked here. In the logger test, a later key differing only in case, and the
        // key @logLevel, are left out of the sent extra data.
        this.key = key;
        this.value = value;
    }

    /**
     * Get the key of the entry
     *
     * @return key of the entry
     */
    public String getKey() {

        return key;
    }

    /**
     * Get the value of the entry
     *
     * @return value of the entry
     */
    public Object getValue() {

        return value;
    }
}
