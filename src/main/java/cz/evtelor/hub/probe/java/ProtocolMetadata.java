package cz.evtelor.hub.probe.java;

import java.io.Serializable;
import java.util.Map;

/**
 * Protocol based metadata associated with data response from the HUB
 * Implementation of DTO interface that carries information of
 * protocol associated with specific probe.
 */
public interface ProtocolMetadata extends Serializable {

    /**
     * Get headers map represented as a string with value.
     * In case of HTTP transported message it's an HTTP header.
     *
     * @return map of headers and values of it
     */
    Map<String, String> getHeaders();

    /**
     * Add headers an it's values to the transported message.
     * In case of HTTP transported message it's an HTTP header.
     *
     * @param headers map of the headers with its values represented as a String objects.
     */
    void setHeaders(Map<String, String> headers);

}
