package cz.evtelor.hub.probe.java;

import java.util.Arrays;

/**
 * Enum of all possible log levels supported
 */
public enum LogLevel {

    error,
    warn,
    info,
    debug,
    trace;

    /**
     * Get log level based on name
     *
     * @param name name of the log level
     * @return matching log level
     * @throws IllegalArgumentException if none of the log levels matches given name
     */
    public static LogLevel getOrThrow(String name) {

        // Matching ignores case, so "WARN" and "warn" both resolve to warn; a null name matches
        // nothing and throws.
        return Arrays.stream(values()).filter(e -> e.name().equalsIgnoreCase(name)).findAny()
            .orElseThrow(() -> new IllegalArgumentException("No enum const " + LogLevel.class + "@name." + name));
    }

}
