/*
 * Sends three log messages through the logger built from the classpath settings and prints the
 * status code and body of each hub reply. The first is a bare text, the second carries a chained
 * exception and two extra data entries, and the third is sent asynchronously and awaited.
 */
import cz.evtelor.hub.probe.java.ExtraDataElement;
import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeLogger;
import cz.evtelor.hub.probe.java.Response;
import cz.evtelor.hub.probe.java.http.HttpResponse;
import cz.evtelor.hub.probe.java.logger.ProbeLoggerFactory;

import java.io.IOException;

/**
 * Sends three messages with the settings of logging-probe.properties and prints each reply.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        final ProbeLogger logger = ProbeLoggerFactory.defaultLogger();

        print(logger.log("Example started", LogLevel.info));

        // The wrapped cause gives the logged failure a cause chain.
        final Exception failure = new IllegalStateException("Order not saved", new IOException("Disk full"));
        print(logger.log("Order failed", LogLevel.error, MessageType.normal, failure,
            new ExtraDataElement("orderId", 42), new ExtraDataElement("customer", "alice")));

        // get() blocks until the asynchronous send ends, so the program prints all three replies
        // before it exits.
        print(logger.logAsync("Example finished", LogLevel.debug).get());
    }

    private static void print(Response response) {
        // The cast only succeeds when the logger returns HttpResponse replies.
        final HttpResponse reply = (HttpResponse) response;
        System.out.println(reply.getStatus() + " " + reply.getBody());
    }
}
