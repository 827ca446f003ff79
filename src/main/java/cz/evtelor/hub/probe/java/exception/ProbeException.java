package cz.evtelor.hub.probe.java.exception;

/**
 * Exception thrown when logging into the Probe Hub fails.
 */
public class ProbeException extends Exception {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Default constructor.
     *
     * @param message the message
     */
    public ProbeException(String message) {
        // Carries no cause; used for a missing url or a null properties stream.
        super(message);
    }

    /**
     * Default constructor.
     *
     * @param message the message
     * @param cause   the cause
     */
    public ProbeException(String message, Throwable cause) {
        // Keeps the underlying failure, such as the IOException of reading or the parse error of a
        // value.
        super(message, cause);
    }

    /**
     * Default constructor.
     *
     * @param cause the cause
     */
    public ProbeException(Throwable cause) {
        super(cause);
    }

}
