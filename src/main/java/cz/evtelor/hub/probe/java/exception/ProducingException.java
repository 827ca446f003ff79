package cz.evtelor.hub.probe.java.exception;

/**
 * Exception thrown when producing problems occur.
 */
public class ProducingException extends ProbeException {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Default constructor.
     *
     * @param message the message
     */
    public ProducingException(String message) {
        super(message);
    }

    /**
     * Default constructor.
     *
     * @param message the message
     * @param cause   the cause
     */
    public ProducingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Default constructor.
     *
     * @param cause the cause
     */
    public ProducingException(Throwable cause) {
        super(cause);
    }

}
