package cz.evtelor.hub.probe.java.logger;

import cz.evtelor.hub.probe.java.ProbeLogger;
import cz.evtelor.hub.probe.java.config.ProbeConfig;
import cz.evtelor.hub.probe.java.config.ProbeConfigBuilder;
import cz.evtelor.hub.probe.java.exception.ProbeException;
import cz.evtelor.hub.probe.java.http.HttpEndpoint;
import cz.evtelor.hub.probe.java.json.JsonProducer;

/**
 * The factory for creating the {@link ProbeLogger} instances.
 */
public final class ProbeLoggerFactory {

	/**
	 * The logger config properties name.
	 */
	private static final String LOG_CONFIG_NAME = "logging-probe.properties";


	/**
	 * Prevents the class from instantiation.
	 */
	private ProbeLoggerFactory() {
	}


	/**
	 * Creates a default instance of the {@link ProbeLogger} interface with the
	 * probe configuration loaded from the "logging-probe.properties" file located
	 * on the classpath.
	 *
	 * @return the default {@link ProbeLogger} implementation
	 * @throws ProbeException when the probe configuration could not be parsed
	 */
	public static ProbeLogger defaultLogger() throws ProbeException {
		final ProbeConfigBuilder configBuilder = ProbeConfigBuilder.newInstance();
		// If the properties file is not on the classpath the stream is null, and the builder
		// decides how that fails.
		final ProbeConfig config = configBuilder
				.from(ProbeLoggerFactory.class.getClassLoader().getResourceAsStream(LOG_CONFIG_NAME)).build();

		// Each call creates a new logger, endpoint and producer; nothing is cached or shared
		// between calls.
		return new DefaultProbeLogger(config, new HttpEndpoint(new JsonProducer()));
	}

	/**
	 * Creates the default instance of the {@link ProbeLogger} interface with the
	 * custom configuration.
	 *
	 * @param config the custom configuration
	 * @return the default {@link ProbeLogger} implementation
	 */
	public static ProbeLogger customLogger(ProbeConfig config) {
		// The same HTTP and JSON wiring as defaultLogger, only with the caller's configuration.
		return new DefaultProbeLogger(config, new HttpEndpoint(new JsonProducer()));
	}
}
