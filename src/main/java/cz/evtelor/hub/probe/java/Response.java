package cz.evtelor.hub.probe.java;

import java.io.Serializable;

/**
 * Interface for object representing response after sending of the log message
 */
public interface Response extends Serializable {

}
