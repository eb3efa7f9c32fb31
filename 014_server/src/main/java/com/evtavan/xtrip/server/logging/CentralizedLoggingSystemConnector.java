/*
 * Holds the single process-wide LogServerConnector and turns log4j events into LogServerMessage
 * objects for it. Configuration changes arrive through startOrUpdateConfiguration, which replaces
 * the connector only when the parsed settings differ. sendMessage reads the volatile connector
 * field without locking, so during a swap it may hand a message to either the old or the new
 * connector.
 */
package com.evtavan.xtrip.server.logging;

import com.google.common.base.Objects;
import com.evtavan.xtrip.common.model.logging.CentralizedLoggingSettings;
import com.evtavan.xtrip.common.user.UserData;

import java.time.Instant;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LocationInfo;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Don't use normal logging (or System.out/err) methods inside this class as it can lead to infinite loop due to recursive call to logging system.
 * Use {@link LogLog} methods instead or do not log exceptions.
 */
public final class CentralizedLoggingSystemConnector {

	/**
	 * Null until the first configuration call; after that it is null only after stop or a settings
	 * parse failure.
	 */
	private static volatile LogServerConnector CONNECTOR;
	/**
	 * Set from outside; it decides whether sendMessage looks up the current user.
	 */
	private static volatile boolean applicationInitialized = false;

	public static void setApplicationInitialized(boolean value) {
		applicationInitialized = value;
	}

	// Called from JMS listener
	public synchronized static void startOrUpdateConfiguration(CentralizedLoggingSettings settings) {
		LogServerSettings newSettings;
		// Missing settings or disabled network sending give null settings, which produce an
		// offline connector that writes to the backup file.
		if (settings == null || !settings.isNetworkSendingEnabled()) {
			newSettings = null;
		} else {
			try {
				newSettings = new LogServerSettings(settings);
			} catch (Exception e) {
				LogLog.error("Error parsing logging settings", e);
				// Unparseable settings shut the current connector down entirely, so later events
				// are dropped with a warning until a valid configuration arrives.
				stop();
				return;
			}
		}

		// Uses equality of LogServerSettings, so an unchanged configuration keeps the running
		// sender thread and its queued messages.
		if (CONNECTOR != null && Objects.equal(CONNECTOR.serverSettings, newSettings)) {
			LogLog.debug("Server connection parameters has not been changed");
			return;
		}

		start(newSettings);
	}

	public static void sendMessage(LoggingEvent event) {
		if (CONNECTOR == null) {
			LogLog.warn("Attempt to send log message to centralized logging system while sender is not enabled");
			return;
		}

		try {
			LogServerMessage message = new LogServerMessage();
			message.setDatetime(Instant.now());
			message.setSeverity(event.getLevel().toString());

			message.setThreadname(event.getThreadName());

			LocationInfo locationInfo = event.getLocationInformation();
			if (locationInfo != null) {
				message.setClassname(locationInfo.getClassName());
				message.setMethodname(locationInfo.getMethodName());
				message.setFilename(locationInfo.getFileName());
				message.setLinenumber(locationInfo.getLineNumber());
			}

			if (event.getMessage() != null) {
				message.setMessage(event.getMessage().toString());
			}

			String[] strRep = event.getThrowableStrRep();
			if (strRep != null) {
				message.setDetails(Arrays.stream(strRep).collect(Collectors.joining("\n")));
			} else {
				try {
					StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
					// Drops the first nine frames of the current thread's stack; with a 15-frame
					// stack, frames 9 through 14 are written after a placeholder line.
					final int loggingHead = 9;
					if (stackTrace.length > loggingHead) {
						StringBuilder sb = new StringBuilder("[ no exception in log message ]").append('\n');
						for (int i = loggingHead; i < stackTrace.length; i++) {
							sb.append("\tat ").append(stackTrace[i].toString()).append('\n');
						}
						message.setDetails(sb.toString());
					} else {
						LogLog.warn("Received stacktrace shorter than " + loggingHead + " elements."
								+ " Seems that logging configuration has been changed:"
								+ '\n' + Arrays.stream(stackTrace).map(StackTraceElement::toString).collect(Collectors.joining("\n"))
						);
					}
				} catch (Exception e) {
					LogLog.error("Error generating log message stacktrace", e);
				}
			}

			// Current user is only resolved once the application has been initialized
			if (applicationInitialized) {
				try {
					String userLogin = UserData.get().getCurrentUser();
					if (userLogin != null) {
						message.setUserLogin(userLogin);
					}
				} catch (Exception e) {
					LogLog.error("Error setting current user", e);
				}
			}

			CONNECTOR.submitMessage(message);
		} catch (Exception e) {
			LogLog.error("Error writing log message to centralized logging", e);
		}
	}

	/**
	 * Stops any previous connector before creating the new one, which starts its own sender thread
	 * when the settings are non-null.
	 */
	private static synchronized void start(LogServerSettings serverSettings) {
		if (CONNECTOR != null) {
			stop();
		}

		CONNECTOR = new LogServerConnector(serverSettings);
	}

	/**
	 * Stops the current connector's sender thread and clears the field, so sendMessage warns and
	 * drops events until the next start.
	 */
	static synchronized void stop() {
		if (CONNECTOR == null) {
			return;
		}

		CONNECTOR.stop();
		CONNECTOR = null;
	}

	private CentralizedLoggingSystemConnector() {
	}

}
