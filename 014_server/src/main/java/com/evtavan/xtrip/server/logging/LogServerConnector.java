/*
 * Ships log messages to a remote HTTPS endpoint as gzipped newline-delimited JSON, with a local
 * backup file as fallback. With settings present, submitMessage queues messages as soft
 * references. A daemon thread drains that queue every 15 seconds, sends a heartbeat every five
 * minutes, and retries unsent batches on later passes. Once send failures have lasted a minute,
 * batches go to the backup file until two minutes have passed since the first failure; after the
 * next successful batch send, the file is uploaded and then deleted. With no settings, every
 * message is appended straight to the backup file.
 */
package com.evtavan.xtrip.server.logging;

import com.google.gson.stream.JsonWriter;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.log4j.helpers.LogLog;
import org.slf4j.LoggerFactory;

class LogServerConnector {

	private static final long MESSAGE_CHECK_INTERVAL_MS = 15_000;
	private static final long TIME_BEFORE_SWITCH_TO_FILE_MS = 60_000;  // Time before we start writing messages to backup file.
	private static final long TIME_BEFORE_NEXT_TRY_TO_SEND_MS = 120_000;  // Time since first connection error before next attempt to send messages to server

	private static final int HTTP_TIMEOUT_CONNECT_MS = 10_000;
	private static final int HTTP_TIMEOUT_READ_MS = 60_000;

	private static final int HARTBEAT_INTERVAL_MS = 5 * 60_000;

	private final Thread senderThread;
	final LogServerSettings serverSettings;

	/**
	 * Soft references let the garbage collector discard unsent messages under memory pressure;
	 * such lost messages are skipped when the queue is drained.
	 */
	private final Queue<SoftReference<LogServerMessage>> messagesQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Time of the first failed send in the current run of failures, or -1 while the last send
	 * succeeded; only the sender thread reads and writes it.
	 */
	private long connectionErrorStarted = -1;
	/**
	 * True at construction when the backup file already exists, so that file is uploaded after the
	 * first successful send.
	 */
	private boolean backupFileExists = false;
	private final Path backupFile;

	private final TrustManager[] trustAllCerts;
	private final LogInfoEnricher logInfoEnricher;

	LogServerConnector(LogServerSettings serverSettings) {
		this.backupFile = Environment.getTempFolder().toPath().resolve("log_server_buffer.tmp");
		this.serverSettings = serverSettings;
		LogInfoEnricher enr = null;
		// An optional system property names a LogInfoEnricher class, created through its
		// no-argument constructor; a failure only logs an error and leaves no enricher.
		String enricherClass = System.getProperty("loginfo-enricher.className");
		if(!TextUtil.isBlank(enricherClass)) {
			try {
				enr = (LogInfoEnricher)XHelper.getClass(enricherClass).newInstance();
			} catch (Exception e) {
				LoggerFactory.getLogger(LogServerConnector.class).error("unable to init "+enricherClass);
			}
		}
		this.logInfoEnricher =enr;
		if (Files.exists(backupFile)) {
			backupFileExists = true;
		}

		// Null settings mean offline mode: there is no sender thread and no trust manager, and
		// submitMessage writes directly to the backup file.
		if (this.serverSettings == null) {
			trustAllCerts = null;
			senderThread = null;
			LogLog.warn("Log server connector initialized in offline mode");
			return;
		}

		// A trust-all manager is created only when self-signed certificates are allowed;
		// sendDataToServer then installs it in a fresh SSL context for each connection.
		if (serverSettings.allowSelfSignedCertificate) {
			trustAllCerts = new TrustManager[] { new TrustAllTrustManager() };
		} else {
			trustAllCerts = null;
		}

		senderThread = new Thread() {

			// Messages carried over between passes until a batch is delivered or written to the
			// backup file; only the sender thread touches it.
			private final Collection<SoftReference<LogServerMessage>> messagesBuffer = new ArrayList<>();
			// Starts at -1, so the first pass sends a heartbeat. sendDataToServer reports failure
			// by returning false rather than throwing, so this value is updated after every
			// attempt, whether it succeeds or fails.
			private long lastHartbeatAttempt = -1;

			@Override
			public void run() {
				while (true) {
					if (System.currentTimeMillis() - lastHartbeatAttempt >= HARTBEAT_INTERVAL_MS) {
						try {
							sendDataToServer(out -> {
								try (Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8)) {
									writeMessagesToJson(writer, Collections.singleton(new LogServerHartbeatMessage()));
								}
							});
							lastHartbeatAttempt = System.currentTimeMillis();
						} catch (Exception e) {
							String msg = "Error sending heartbeat message: ";
							LoggerFactory.getLogger(LogServerConnector.class).error(msg+e);
							LogLog.error(msg, e);
						}
					}

					if (!messagesQueue.isEmpty()) {
						SoftReference<LogServerMessage> elt = null;
						// Drains everything queued so far, skipping references whose message has
						// already been collected.
						while ((elt = messagesQueue.poll()) != null) {
							LogServerMessage msg = elt.get();
							if (msg != null) {
								messagesBuffer.add(elt);
							}
						}
						if (!messagesBuffer.isEmpty()) {
							Collection<LogServerMessage> localBuffer = new ArrayList<>(messagesBuffer.size());
							// References buffered after earlier failed passes may have been
							// cleared since then. Cleared ones are pruned, and the rest are held
							// by strong references for the length of this send.
							for (Iterator<SoftReference<LogServerMessage>> it = messagesBuffer.iterator(); it.hasNext();) {
								SoftReference<LogServerMessage> bufferedRef = it.next();
								LogServerMessage msg = bufferedRef.get();
								if (msg == null) {
									it.remove();
								} else {
									localBuffer.add(msg);
								}
							}

							for (LogServerMessage message : localBuffer) {
								// An id is assigned only once and kept on retries, so a resent
								// message carries the same id.
								if (message.getMessageId() == null) {
									message.setMessageId(generateMessageId());
								}
								if(!message.hasOrganizationInfo()&&logInfoEnricher!=null){
									logInfoEnricher.addOrganizationInfo(message);
								}
							}

							// On failure the buffer is kept, and the whole batch plus any new
							// messages is tried again on the next pass, about 15 seconds later.
							boolean messagesSent = trySendMessagesToServer(localBuffer);
							if (messagesSent) {
								messagesBuffer.clear();
							}
						}
					}

					// Checked after the work, so an interrupt from stop lets the current pass
					// finish; an interrupt during the sleep also ends the thread.
					if (isInterrupted()) {
						return;
					}

					try {
						Thread.sleep(MESSAGE_CHECK_INTERVAL_MS);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		senderThread.setName("ELK-Sender-Thread");
		senderThread.setDaemon(true);
		senderThread.start();

		LogLog.warn("Log server connector initialized in online mode");
	}

	/**
	 * Offline messages get their id here because no sender thread exists to assign one.
	 */
	void submitMessage(LogServerMessage message) {
		if (serverSettings == null) {
			if (message.getMessageId() == null) {
				message.setMessageId(generateMessageId());
			}
			writeMessagesToBackupFile(Collections.singleton(message));
		} else {
			// Does not block; the message waits for the sender thread's next pass.
			messagesQueue.add(new SoftReference<>(message));
		}
	}

	/**
	 * With the first failure at t=0, a call at t=30s still tries the server, a call at t=90s
	 * writes to the backup file, and a call at t=130s resets the error time and tries the server
	 * again. Returns true when the batch was either delivered or stored.
	 */
	private boolean trySendMessagesToServer(Collection<LogServerMessage> messages) {
		long now = System.currentTimeMillis();
		if (connectionErrorStarted != -1 && now - connectionErrorStarted >= TIME_BEFORE_SWITCH_TO_FILE_MS) {
			if (now - connectionErrorStarted < TIME_BEFORE_NEXT_TRY_TO_SEND_MS) {
				return writeMessagesToBackupFile(messages);
			} else {
				connectionErrorStarted = -1;
			}
		}

		return sendMessagesToServer(messages);
	}

	private boolean sendMessagesToServer(final Collection<LogServerMessage> messages) {
		LogLog.debug("Sending " + messages.size() + " messages to server");

		boolean success = sendDataToServer(out -> {
			try (Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8)) {
				writeMessagesToJson(writer, messages);
			}
		});
		LogLog.debug("Messages sent");
		// The backup file is uploaded only after a successful batch send, and in a separate
		// request.
		if (success && backupFileExists) {
			sendBackupFileToServer();
		}
		return success;
	}

	private void sendBackupFileToServer() {
		LogLog.debug("Sending backup file to server");

		// Streams the raw file content; the file already holds one JSON object per line, the same
		// body format as a batch.
		boolean success = sendDataToServer(out -> {
			try (FileChannel backupFileChannel = FileChannel.open(backupFile); WritableByteChannel outChannel = Channels.newChannel(out)) {
				long fileSize = Files.size(backupFile);
				long bytesLeft = fileSize;
				// transferTo may move fewer bytes than requested, so the loop resumes from the
				// first unsent byte until the whole file is sent.
				do {
					bytesLeft -= backupFileChannel.transferTo(fileSize - bytesLeft, bytesLeft, outChannel);
				} while (bytesLeft > 0);
			}
		});

		// If deletion fails, the flag stays true and the same file is sent again after the next
		// successful batch.
		if (success) {
			try {
				Files.delete(backupFile);
				backupFileExists = false;
			} catch (IOException e) {
				String msg = "Error deleting backup file: ";
				LoggerFactory.getLogger(LogServerConnector.class).error(msg+e);
				LogLog.error(msg, e);
			}
		}
	}

	@FunctionalInterface
	private interface ThrowingConsumer<T> {
		void accept(T t) throws Exception;
	}

	/**
	 * Opens one HTTPS POST per call and lets dataGenerator write the body through a gzip stream;
	 * only HTTP 202 counts as success. Any exception returns false, such as a timeout, another
	 * status, or a non-https URL that fails the cast. A failure records the failure start time if
	 * none is set, and a success clears it.
	 */
	private boolean sendDataToServer(ThrowingConsumer<OutputStream> dataGenerator) {
		try {
			HttpsURLConnection cnn = (HttpsURLConnection) (new URL(serverSettings.serverUrl)).openConnection();

			if (serverSettings.allowSelfSignedCertificate) {
				Objects.requireNonNull(trustAllCerts, "trustAllCerts cannot be null when allowSelfSignedCertificate is enabled");
				SSLContext sc = SSLContext.getInstance("SSL");
				sc.init(null, trustAllCerts, null);

				cnn.setSSLSocketFactory(sc.getSocketFactory());
			}

			cnn.setUseCaches(false);
			cnn.setInstanceFollowRedirects(false);
			cnn.setConnectTimeout(HTTP_TIMEOUT_CONNECT_MS);
			cnn.setReadTimeout(HTTP_TIMEOUT_READ_MS);
			cnn.setRequestMethod("POST");
			cnn.setDoOutput(true);
			cnn.setRequestProperty("Content-Type", "application/stream+json");
			cnn.setRequestProperty("Content-Encoding", "gzip");
			cnn.setRequestProperty("X-Installation-ID", serverSettings.instalaltionId);
			cnn.setRequestProperty("X-Installation-ID-Psw", serverSettings.password);
			try {
				cnn.connect();
				// The gzip stream is closed before the response code is read, so the compressed
				// trailer is flushed into the request body.
				try (OutputStream out = new BufferedOutputStream(new GZIPOutputStream(cnn.getOutputStream(), 10240), 10240)) {
					dataGenerator.accept(out);
				}

				int code = cnn.getResponseCode();
				if (code != HttpsURLConnection.HTTP_ACCEPTED) {
					throw new IllegalStateException("Received unexpected response code from the server. Code: " + code);
				}
				connectionErrorStarted = -1;
				return true;
			} finally {
				cnn.disconnect();
			}
		} catch (Exception e) {
			if (connectionErrorStarted == -1) {
				connectionErrorStarted = System.currentTimeMillis();
			}
			String msg = "Error sending data to log server: ";
			LoggerFactory.getLogger(LogServerConnector.class).error(msg+e);
			LogLog.error(msg, e);
			return false;
		}
	}

	private boolean writeMessagesToBackupFile(Collection<LogServerMessage> messages) {
		LogLog.debug("Writing messages to backup file");
		try {
			// Creates the temp folder only when neither the file nor its parent exists.
			if (!backupFileExists && Files.notExists(backupFile) && Files.notExists(backupFile.getParent())) {
				Files.createDirectories(backupFile.getParent());
			}

			// Appends, so batches written during an outage pile up until the next upload.
			try (Writer out = Files.newBufferedWriter(backupFile, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.APPEND)) {
				writeMessagesToJson(out, messages);
			}

			backupFileExists = true;
			return true;
		} catch (IOException e) {
			String msg = "Error saving messages to log file: ";
			LoggerFactory.getLogger(LogServerConnector.class).error(msg+e);
			LogLog.error(msg, e);
			return false;
		}
	}

	/**
	 * A fresh JsonWriter is made for each message and never closed, so the caller's writer stays
	 * open; the formatter is built once per call.
	 */
	private final <T extends LogServerMessageBase> void writeMessagesToJson(final Writer out, final Collection<T> messages) throws IOException {
		final DateTimeFormatter dtFormatter = initFormatter();
		for (T message : messages) {
			JsonWriter jsonWriter = new JsonWriter(out);
			jsonWriter.beginObject();
			message.writeFields(jsonWriter, dtFormatter);
			jsonWriter.endObject();
			out.write('\n');  // One JSON object per line
		}
	}

	/**
	 * An offline connector has no thread to stop. Otherwise the thread is interrupted and awaited
	 * for up to ten seconds, and any messages still queued are discarded.
	 */
	void stop() {
		if (serverSettings == null) {
			return;
		}

		senderThread.interrupt();
		try {
			senderThread.join(10_000);
		} catch (InterruptedException e) {
			LogLog.warn("LogServerConnector interrupted while waiting for sender thread to complete", e);
		}
		messagesQueue.clear();
	}

	private static final DateTimeFormatter initFormatter() {
		// Formats times in the system default zone, with the offset written as hours and minutes,
		// such as +0100.
		return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ").withZone(ZoneId.systemDefault());
	}

	/**
	 * Joins the application id, the installation id (or a fixed placeholder in offline mode) and a
	 * random UUID, separated by hyphens.
	 */
	private final String generateMessageId() {
		return Environment.getApplicationId() + '-'
				+ (serverSettings != null ? serverSettings.instalaltionId : "null_settings") +
				'-' + UUID.randomUUID().toString();
	}

}
