/*
 * Defines a serializable contract for delivering one log message with its probe configuration and
 * protocol metadata, returning a response.
 */
package cz.evtelor.hub.probe.java;

import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.ProducingException;
import cz.evtelor.hub.probe.java.exception.SendException;
import cz.evtelor.hub.probe.java.message.LogMessage;

import java.io.Serializable;

public interface Endpoint extends Serializable {

    /**
     * Callers must handle two declared failures: ProducingException when producing the content
     * fails, and SendException.
     */
    Response send(LogMessage message, ProbeConfig config, ProtocolMetadata metadata) throws SendException, ProducingException;
}
