package cz.evtelor.hub.probe.java;

import cz.evtelor.hub.probe.java.exception.ProbeException;
import cz.evtelor.hub.probe.java.message.LogMessage;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Interface for logging messages into Probe Hub using producers and configuration provided by interface implementation
 */
public interface ProbeLogger extends Serializable {

    /**
     * Send log information to the Probe Hub
     *
     * @param logMessage LogMessage object to be send to the Probe Hub
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(LogMessage logMessage)
        throws ProbeException;

    /**
     * Send log message with defined log level.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message  message to be logged
     * @param logLevel level of the message
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel)
        throws ProbeException;

    /**
     * Send log message with defined log level and message type.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param messageType type of the message
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType)
        throws ProbeException;

    /**
     * Send log message with defined log level and stack trace.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param stackTrace stack trace related to the log message
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type and stack trace.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param messageType type of the message
     * @param stackTrace stack trace related to the log message
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Map<String, Object> extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Map<String, Object> extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param stackTrace   stack trace related the log event
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace, Map<String, Object> extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType  type of the message
     * @param stackTrace   stack trace related to the message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace,
                 Map<String, Object> extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param messageType type of the message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message  message to be logged
     * @param logLevel level of the message
     * @param stackTrace stack trace related to the log message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param stackTrace stack trace related to the log message
     * @param extraData additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace,
        ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, category, subject, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param category message category
     * @param subject message subject
     * @param stackTrace stack trace related to the log message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, String category, String subject,
                 Throwable stackTrace, Map<String, Object> extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, category, subject, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param category message category
     * @param subject message subject
     * @param stackTrace stack trace related to the log message
     * @param extraData additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, String category, String subject,
                 Throwable stackTrace, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(LogMessage logMessage);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
        Throwable stackTrace);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Map<String, Object> extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Map<String, Object> extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace,
                                         Map<String, Object> extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Throwable stackTrace, Map<String, Object> extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace,
                                         ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Throwable stackTrace, ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType, String category,
                                         String subject, Throwable stackTrace, Map<String, Object> extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType, String category,
                                         String subject, Throwable stackTrace, ExtraDataElement... extraData);

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param logMessage  message to be logged
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(LogMessage logMessage, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param stackTrace   stack trace related to the message
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType  type of the message
     * @param stackTrace   stack trace related to the message
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace,
                 ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType  type of the message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Map<String, Object> extraData,
                 ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Map<String, Object> extraData,
                 ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param stackTrace   stack trace related to the log message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace, Map<String, Object> extraData,
                 ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param stackTrace   stack trace related to the log event
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace,
                 Map<String, Object> extraData, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, ProtocolMetadata protocolMetadata, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message     message to be logged
     * @param logLevel    level of the message
     * @param messageType type of the message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, ProtocolMetadata protocolMetadata,
                 ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message  message to be logged
     * @param logLevel level of the message
     * @param stackTrace stack trace related to the log message
     * @param extraData   additional data to be send as array of {@link ExtraDataElement}
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, Throwable stackTrace, ProtocolMetadata protocolMetadata,
                 ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with specified {@link ProtocolMetadata}.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param stackTrace stack trace related to the log message
     * @param extraData additional data to be send as array of {@link ExtraDataElement}
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, Throwable stackTrace,
                 ProtocolMetadata protocolMetadata, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, category, subject, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param category message category
     * @param subject message subject
     * @param stackTrace stack trace related to the log message
     * @param extraData additional data in a form of the map. Key is a {@link String} value and value represents
     *                  any object of data that user wishes to add to additional data element.
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, String category, String subject,
                 Throwable stackTrace, Map<String, Object> extraData, ProtocolMetadata protocolMetadata)
        throws ProbeException;

    /**
     * Send log message with defined log level, message type, category, subject, stack trace and extra data.
     * LogMessage is constructed with specified parameters in exact order.
     *
     * @param message       message to be logged
     * @param logLevel      level of the message
     * @param messageType   type of the message
     * @param category message category
     * @param subject message subject
     * @param stackTrace stack trace related to the log message
     * @param protocolMetadata metadata of protocol {@link ProtocolMetadata}
     * @param extraData additional data to be send as array of {@link ExtraDataElement}
     * @return response bound to the probe hub
     * @throws ProbeException exception thrown when producing or sending of the log information fails
     */
    Response log(String message, LogLevel logLevel, MessageType messageType, String category, String subject,
                 Throwable stackTrace, ProtocolMetadata protocolMetadata, ExtraDataElement... extraData)
        throws ProbeException;

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(LogMessage logMessage, ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace,
                                         ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Throwable stackTrace, ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Map<String, Object> extraData, ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Map<String, Object> extraData,
                                         ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace,
                                         Map<String, Object> extraData, ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Throwable stackTrace, Map<String, Object> extraData,
                                         ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, ProtocolMetadata protocolMetadata,
                                         ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         ProtocolMetadata protocolMetadata, ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, Throwable stackTrace,
                                         ProtocolMetadata protocolMetadata, ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType,
                                         Throwable stackTrace, ProtocolMetadata protocolMetadata,
                                         ExtraDataElement... extraData);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType, String category,
                                         String subject, Throwable stackTrace, Map<String, Object> extraData,
                                         ProtocolMetadata protocolMetadata);

    /**
     * Executes and returns logging task in a form of completable future
     */
    CompletableFuture<Response> logAsync(String message, LogLevel logLevel, MessageType messageType, String category,
                                         String subject, Throwable stackTrace, ProtocolMetadata protocolMetadata,
                                         ExtraDataElement... extraData);
}
