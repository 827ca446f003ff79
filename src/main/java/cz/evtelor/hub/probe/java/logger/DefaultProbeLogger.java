package cz.evtelor.hub.probe.java.logger;

import cz.evtelor.hub.probe.java.Endpoint;
import cz.evtelor.hub.probe.java.ExtraDataElement;
import cz.evtelor.hub.probe.java.LogLevel;
import cz.evtelor.hub.probe.java.MessageType;
import cz.evtelor.hub.probe.java.ProbeLogger;
import cz.evtelor.hub.probe.java.ProtocolMetadata;
import cz.evtelor.hub.probe.java.Response;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.exception.ProbeException;
import cz.evtelor.hub.probe.java.message.LogMessage;
import cz.evtelor.hub.probe.java.message.LogMessageBuilder;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/**
 * 기본 프로브 로거 구현체
 *
 * 이 클래스는 ProbeLogger 인터페이스의 기본 구현체입니다.
 *
 * - 로그 메시지 생성 및 전송
 * - 다양한 형태의 로그 수준 및 메시지 유형 처리
 * - 동기 및 비동기 로깅 방식 지원
 * - 추가 데이터 및 컨텍스트 정보 포함
 *
 * [주요 기능]
 *
 * - 기본 로깅: 텍스트 메시지 및 로그 수준만 사용한 간단한 로깅
 * - 메시지 유형 지정: 구체적인 메시지 유형 지정
 * - 예외 로깅: Throwable 객체를 포함한 예외 정보 로깅
 * - 추가 데이터: 로그 메시지에 구조화된 데이터 포함
 * - 프로토콜 메타데이터: 특정 전송 프로토콜에 대한 추가 정보 제공
 * - 비동기 로깅: 비블로킹 방식의 로그 전송
 *
 * @see ProbeLogger 이 클래스가 구현하는 인터페이스
 * @see ProbeConfig 클라이언트 설정
 * @see Endpoint 로그 메시지 전송에 사용되는 엔드포인트
 * @see LogMessage 생성되는 로그 메시지
 * @see Response 로그 전송 결과
 */
public class DefaultProbeLogger implements ProbeLogger {

    private static final long serialVersionUID = 1L;

    private ProbeConfig config;
    /**
     * 로그 메시지를 전송할 엔드포인트
     */
    private Endpoint endpoint;

    /**
     * 기본 생성자
     *
     * @param config       클라이언트 설정이 포함된 ProbeConfig 인스턴스
     * @param endpoint     로그 메시지를 전송할 엔드포인트
     */
    DefaultProbeLogger(ProbeConfig config, Endpoint endpoint) {
        // Neither argument is checked here. A null endpoint or config only fails on the first log
        // call, with a NullPointerException rather than a ProbeException.
        this.config = config;
        this.endpoint = endpoint;
    }

    /**
     * 로그 메시지 객체를 전송합니다.
     *
     * @param message 로그 메시지 객체
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final LogMessage message) throws ProbeException {

        // Passing null metadata is the same as calling the metadata overload without protocol
        // metadata. Every String-based overload without a metadata parameter also sends null.
        return log(message,null);
    }

    /**
     * 프로토콜 관련 메타데이터를 포함하여 로그 메시지 객체를 전송합니다.
     *
     * @param message 로그 메시지 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final LogMessage message,final ProtocolMetadata metadata) throws ProbeException {

        // This is the only place a prebuilt LogMessage is sent. The message goes out as given; no
        // level or type defaults are applied to it.
        return endpoint.send(message,config, metadata);
    }

    /**
     * 메시지와 로그 수준을 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel) throws ProbeException {

        // A new builder is created on every call, so concurrent callers, including the async
        // overloads running on pool threads, never share builder state.
        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final ProtocolMetadata metadata) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준 및 메시지 유형을 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final ProtocolMetadata metadata)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준 및 예외 객체를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e, final ProtocolMetadata metadata)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 예외 객체를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ProtocolMetadata metadata) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }

    /**
     * 메시지, 로그 수준, 메시지 유형 및 추가 데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Map<String,Object> extra)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Map<String,Object> extra,
            final ProtocolMetadata metadata) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준 및 추가 데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Map<String,Object> extra) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Map<String,Object> extra, final ProtocolMetadata metadata)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,metadata);
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 추가 데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e, final Map<String,Object> extra)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e, final Map<String,Object> extra, final ProtocolMetadata metadata)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,metadata);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 추가 데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final Map<String,Object> extra) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final Map<String,Object> extra, final ProtocolMetadata metadata) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,metadata);
    }

    /**
     * 메시지, 로그 수준 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel);

        // A null varargs array makes Arrays.stream throw a NullPointerException, and so does a
        // null element when getKey is called on it. An empty array adds no data. Elements are
        // added in argument order, so how duplicate keys resolve depends on
        // LogMessageBuilder.addData.
        Arrays.stream(extraDataElements).forEach(e -> messageBuilder.addData(e.getKey(), e.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel);

        Arrays.stream(extraDataElements).forEach(e -> messageBuilder.addData(e.getKey(), e.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final ExtraDataElement... extraDataElements)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType);

        Arrays.stream(extraDataElements).forEach(e -> messageBuilder.addData(e.getKey(), e.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final ProtocolMetadata metadata,
            final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType);

        Arrays.stream(extraDataElements).forEach(e -> messageBuilder.addData(e.getKey(), e.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e, final ExtraDataElement... extraDataElements)
            throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e);

        // The lambda parameter is named ex because e is already the Throwable parameter, and a
        // lambda parameter may not shadow a local name.
        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final Throwable e, final ProtocolMetadata metadata,
            final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .cause(e);

        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e);

        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .cause(e);

        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,metadata);
    }


    /**
     * 가장 상세한 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체 및 추가 데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint, final String principal,
            final Throwable e, final Map<String,Object> extra) throws ProbeException {

        // logPoint and principal are passed to the builder without any default, so null values
        // reach LogMessageBuilder unchanged.
        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .logPoint(logPoint)
                .principal(principal)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 가장 상세한 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint, final String principal,
            final Throwable e, final Map<String,Object> extra, final ProtocolMetadata metadata) throws ProbeException {

        // This is the same as the overload above, except that the caller's metadata is passed to
        // the endpoint instead of null.
        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessage logMessage = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .logPoint(logPoint)
                .principal(principal)
                .cause(e)
                .addData(extra)
                .build();
        //@formatter:on

        return endpoint.send(logMessage,this.config, metadata);
    }


    /**
     * 가장 상세한 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint, final String principal,
            final Throwable e, final ExtraDataElement... extraDataElements) throws ProbeException {

        // The fields are set on the builder first and the extra data is added after them, before
        // build() is called. Any key handling in addData therefore sees a builder that already has
        // every other field set.
        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .logPoint(logPoint)
                .principal(principal)
                .cause(e);

        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,null);
    }


    /**
     * 가장 상세한 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 로그 전송 결과
     * @throws ProbeException 로그 전송 중 오류 발생 시
     */
    @Override
    public Response log(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint, final String principal,
            final Throwable e, final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements) throws ProbeException {

        final LogMessageBuilder builder = LogMessageBuilder.newInstance(this.config);
        //@formatter:off
        final LogMessageBuilder messageBuilder = builder
                .message(message)
                .level(logLevel==null? this.config.getDefaultLogLevel():logLevel)
                .type(messageType==null? this.config.getDefaultMessageType():messageType)
                .logPoint(logPoint)
                .principal(principal)
                .cause(e);

        Arrays.stream(extraDataElements).forEach(ex -> messageBuilder.addData(ex.getKey(), ex.getValue()));

        final LogMessage logMessage = messageBuilder.build();
        //@formatter:on

        return endpoint.send(logMessage,this.config,metadata);
    }

    /**
     * 로그 메시지 객체를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 객체
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final LogMessage message) {

        // This delegates with null metadata, so it shares the async behaviour and exception
        // wrapping of the overload below.
        return logAsync(message,null);
    }

    /**
     * 프로토콜 관련 메타데이터를 포함하여 로그 메시지 객체를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final LogMessage message,final ProtocolMetadata metadata) {

        // No executor is given, so every async overload runs the send on
        // ForkJoinPool.commonPool(). A blocking endpoint.send therefore ties up a common-pool
        // thread for as long as it takes.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,metadata);
            } catch (final ProbeException e) {
                // supplyAsync only accepts a Supplier, which cannot throw a checked exception, so
                // the ProbeException is wrapped here. The future then completes exceptionally:
                // join() throws this CompletionException, and get() throws an ExecutionException
                // whose cause is the original ProbeException.
                throw new CompletionException(e);
            }
        });

    }


    /**
     * 메시지와 로그 수준을 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // Which synchronous overload this resolves to is fixed at compile time from the
                // argument types. Reordering or retyping parameters in either overload can
                // silently redirect the call to a different log method.
                return log(message,logLevel);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,metadata);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준 및 메시지 유형을 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType,
            final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,metadata);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준 및 예외 객체를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // The catch variable is named ex because the lambda captures the Throwable
                // parameter e, and a catch parameter may not reuse that name.
                return log(message,logLevel,e);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e,
            final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,e,metadata);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 예외 객체를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e,metadata);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 추가 데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType,
            final Map<String,Object> extra) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,extra);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType,
            final Map<String,Object> extra, final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,extra,metadata);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준 및 추가 데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Map<String,Object> extra) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,extra);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Map<String,Object> extra,
            final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,extra,metadata);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 추가 데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e, final Map<String,Object> extra) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,e,extra);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e,
            final Map<String,Object> extra, final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,e,extra,metadata);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 추가 데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final Map<String,Object> extra) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e,extra);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final Map<String,Object> extra, final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e,extra,metadata);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // This forwards the varargs array as-is, so a null array still fails, but only
                // inside the future, as an exceptional completion rather than an immediate throw.
                return log(message,logLevel,extraDataElements);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final ProtocolMetadata metadata,
            final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,metadata,extraDataElements);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType,
            final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,extraDataElements);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType,
            final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // metadata has to come before the varargs in both this method and the target log
                // overload. Otherwise the call would bind to a different overload or fail to
                // compile.
                return log(message,logLevel,messageType,metadata,extraDataElements);
            } catch (final ProbeException e) {
                throw new CompletionException(e);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e,
            final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,e,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final Throwable e, final ProtocolMetadata metadata,
            final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,e,metadata,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 메시지, 로그 수준, 메시지 유형, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final Throwable e,
            final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,e,metadata,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 가장 상세한 비동기 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체 및 추가 데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint,
            final String principal, final Throwable e, final Map<String,Object> extra) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,logPoint,principal,e,extra);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 가장 상세한 비동기 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체, 추가 데이터 및 프로토콜 메타데이터를 지정하여 로그를 비동기적으로 전송합니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extra 로그에 포함할 추가 데이터
     * @param metadata 프로토콜 특화 메타데이터
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint,
            final String principal, final Throwable e, final Map<String,Object> extra, final ProtocolMetadata metadata) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // Both String arguments are the same type, so a swap of logPoint and principal
                // here would not be caught by the compiler.
                return log(message,logLevel,messageType,logPoint,principal,e,extra,metadata);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 가장 상세한 비동기 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint,
            final String principal, final Throwable e, final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                return log(message,logLevel,messageType,logPoint,principal,e,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }


    /**
     * 가장 상세한 비동기 로그 전송 메서드입니다.
     * 메시지, 로그 수준, 메시지 유형, 로그 지점, 예외 객체, 프로토콜 메타데이터 및 확장 데이터 요소를 지정하여 로그를 비동기적으로 전송합니다.
     * 이 메서드는 가변 인수로 여러 확장 데이터 요소를 전달할 수 있습니다.
     *
     * @param message 로그 메시지 텍스트
     * @param logLevel 로그 수준, null인 경우 기본값 사용
     * @param messageType 메시지 유형, null인 경우 기본값 사용
     * @param logPoint 로그 발생 지점
     * @param e 로그에 포함할 예외 객체
     * @param metadata 프로토콜 특화 메타데이터
     * @param extraDataElements 추가 데이터 요소들 (키-값 쌍)
     * @return 비동기 로그 전송 결과를 포함하는 CompletableFuture
     */
    @Override
    public CompletableFuture<Response> logAsync(final String message, final LogLevel logLevel, final MessageType messageType, final String logPoint,
            final String principal, final Throwable e, final ProtocolMetadata metadata, final ExtraDataElement... extraDataElements) {

        return CompletableFuture.supplyAsync(() -> {
            try {
                // The argument order must match the synchronous overload exactly. Swapping
                // logPoint and principal would still compile, because both are String.
                return log(message,logLevel,messageType,logPoint,principal,e,metadata,extraDataElements);
            } catch (final ProbeException ex) {
                throw new CompletionException(ex);
            }
        });
    }

}
