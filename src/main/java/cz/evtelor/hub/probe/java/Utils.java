package cz.evtelor.hub.probe.java;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Class that contains utility methods for Probe
 */
public final class Utils {

    /**
     * Instances of this class should not be created
     */
    private Utils() {
    }

    /**
     * Get the value of the HTTP basic Authorization header
     *
     * @param username name of the user
     * @param password password of the user
     * @return "Basic " followed by Base64 of username:password in UTF-8
     */
    public static String getBasicHeader(String username, String password) {

        // Only the first colon separates the parts, so a password may contain colons but a user
        // name may not. For example, a and b give "Basic YTpi".
        return "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }
}
