package cz.evtelor.hub.probe.java.exception;

/**
 * Exception thrown when sending of the log message to the hub fails.
 */
public class SendException extends ProbeException {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Default constructor.
     *
     * @param message the message
     * @param cause   the cause
     */
    public SendException(String message, Throwable cause) {
        // Being a ProbeException, it is caught by ProbeException handlers; the logger test expects
        // it when nothing listens at the url.
        super(message, cause);
    }

}
