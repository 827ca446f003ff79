package cz.evtelor.hub.probe.java;

import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.ProducingException;
import cz.evtelor.hub.probe.java.message.LogMessage;

import java.io.Serializable;

/**
 * Interface used for defining the way that implementing class should produce the content of the probe hub log message
 */
public interface Producer<T> extends Serializable {

    /**
     * Produce particular mime type from LogMessage
     *
     * @param message LogMessage object from which mime type should be produced
     * @param probeConfig configuration of the probe
     * @return particular taking generic type that is produced from LogMessage
     * @throws ProducingException exception thrown when producing of the content fails
     */
    T write(LogMessage message, ProbeConfig probeConfig)
        throws ProducingException;

    /**
     * Returns class object representing generic type of the writer
     *
     * @return class object representing generic type
     */
    Class<T> getType();

    /**
     * Returns the content type matching what write produces, so the transport can label the
     * payload it sends.
     */
    String getMimeType();
}
