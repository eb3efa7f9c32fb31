/*
 * Sends an export document to an HTTP endpoint and returns the response body. sendData picks GET
 * or POST from the common settings; both paths apply the timeout and the header settings of
 * updateConnectionParams, then hand the connection to analizeResponse, which reads the status,
 * audits the result and copies the response or error body into a byte array. Any failure is
 * audited by labelItError and rethrown.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ConnectionType;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.export.HttpCommonConnectionSettings;
import com.evtavan.xtrip.common.model.export.HttpConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;

/**
 * Обработчик отправки документов экспорта по протоколу HTTP
 */
public class HttpConnectionHandler implements ConnectionHandler<HttpConnectionSettings, HttpCommonConnectionSettings> {

	/**
	 * Время ожидания ответа по умолчанию
	 */
	private static final int DEFAULT_TIMEOUT = 30 * 1000;
	
	/**
	 * transient keeps the logger out of serialized state; it is rebuilt for the runtime class of
	 * each instance.
	 */
	private final transient Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public byte[] sendData(byte[] request, HttpConnectionSettings info, HttpCommonConnectionSettings commonSettings, ExportHandler<? extends BaseExportSettings> handler,
						   List<Message> messages, EntityContainer<ExportDocument> document) throws Exception {
		try {
			URL url = info.getUrl();
			log.debug(String.format("trying to send data to %s", url));
			// Only GET takes the query-string path; every other request type, including any added
			// later, is sent as POST.
			switch (commonSettings.getRequestType()) {
                case GET:
                    return getData(request, info, commonSettings, messages, document);
                default:
					return postData(request, info, commonSettings, messages, document);
            }
		} catch (Throwable t) {
			labelItError(document, t);
			throw t;
		}
	}

	/**
	 * Sends the request bytes as the raw body of a POST and returns whatever body the server
	 * answers with.
	 */
	private byte[] postData(byte[] request, HttpConnectionSettings info, HttpCommonConnectionSettings params, List<Message> messages, EntityContainer<ExportDocument> document) throws Exception {
		URL url = info.getUrl();
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		Integer commontTimeout = params.getTimeout();
		// The same timeout is used for connecting and for reading the response.
		urlConnection.setConnectTimeout(commontTimeout != null ? commontTimeout : DEFAULT_TIMEOUT);
		urlConnection.setReadTimeout(commontTimeout != null ? commontTimeout : DEFAULT_TIMEOUT);

		// Credentials travel as custom request headers named "login" and "password", and are sent
		// only when the login is non-blank.
		if (!isBlank(info.getLogin())) {
			urlConnection.setRequestProperty("login", info.getLogin());
			urlConnection.setRequestProperty("password", info.getPassword());
		}

		// Must run before getOutputStream, because that call opens the connection and headers or
		// doOutput can no longer be changed afterwards.
		updateConnectionParams(urlConnection, params);

		urlConnection.setUseCaches(false);
		// getOutputStream connects implicitly, and the stream is closed before the response is
		// read so the whole body is sent first.
		OutputStream os = urlConnection.getOutputStream();
		try {
			IoUtil.copyStream(new ByteArrayInputStream(request), os, 256);
		} finally {
			os.close();
		}
		return analizeResponse(urlConnection, messages, document);
	}

	/**
	 * Sends the content as a URL query parameter instead of a body, e.g. request text "a b"
	 * becomes "<url>?content=a+b"; the configured data charset decodes the bytes and encodes the
	 * parameter.
	 */
	private byte[] getData(byte[] request, HttpConnectionSettings info, HttpCommonConnectionSettings params, List<Message> messages, EntityContainer<ExportDocument> document) throws Exception {
		StringBuilder urlStr = new StringBuilder(String.format("%s?%s=%s",
				info.getUrl().toExternalForm(), "content",
				URLEncoder.encode(new String(request, params.getDataCharset()), params.getDataCharset())));
		// For GET the credentials are appended as URL-encoded query parameters rather than
		// headers.
		if (!isBlank(info.getLogin())) {
			urlStr.append(String.format("&login=%s&password=%s",
					URLEncoder.encode(info.getLogin(), params.getDataCharset()),
					URLEncoder.encode(info.getPassword(), params.getDataCharset())));
		}

		URL url = new URL(urlStr.toString());
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		Integer commontTimeout = params.getTimeout();
		urlConnection.setConnectTimeout(commontTimeout != null ? commontTimeout : DEFAULT_TIMEOUT);
		urlConnection.setReadTimeout(commontTimeout != null ? commontTimeout : DEFAULT_TIMEOUT);
		updateConnectionParams(urlConnection, params);
		urlConnection.connect();
		try {
			return analizeResponse(urlConnection, messages, document);
		} finally {
			// The connection is released even when reading or classifying the response throws.
			urlConnection.disconnect();
		}

	}

	/**
	 * Returns the body of the response, or an empty array when no stream is available; a status
	 * other than 200 is recorded as an error but does not throw.
	 */
	private byte[] analizeResponse(HttpURLConnection urlConnection, List<Message> messages, EntityContainer<ExportDocument> document) throws Exception {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			int statusCode = -1;
			try {
				// Getting the status code triggers the exchange; a "Read timed out" failure
				// becomes a dedicated end-user error, but the outer catch then wraps it, like any
				// other failure, into a connection-error Xeption whose cause it is.
				try {
					statusCode = urlConnection.getResponseCode();
				} catch (Throwable t) {
					if ("Read timed out".equals(t.getMessage())) {
						throw Xeption.forEndUser(Messages.HttpConnectionHandler_readTimedOut, t);
					}
					throw t;
				}
			} catch (Throwable t) {
				log.warn("unable to connect", t);
				throw Xeption.forEndUser(Messages.HttpConnectionHandler_onConnectionError, t);
			}

			// Only exactly 200 counts as success; 201 or 204, for example, are recorded as invalid
			// responses and their body is read from the error stream.
			if (200 == statusCode) {
				labelIt(document, urlConnection.getURL(), statusCode, messages);
			} else {
				messages.add(SystemHelper.createMessage(MessageType.ERROR, Messages.HttpConnectionHandler_receivedInvalidResponse, Integer.toString(statusCode)));
				labelItError(document, Messages.HttpConnectionHandler_receivedInvalidResponse, Integer.toString(statusCode));
			}
			try {
				//ошибка возвращается в стриме ошибок
				InputStream is = statusCode != 200 ? urlConnection.getErrorStream() : urlConnection.getInputStream();
				if (is != null) {
					try {
						IoUtil.copyStream(is, byteArrayOutputStream, 256);
					} finally {
						is.close();
					}
				}
			} catch (Throwable t) {
				log.warn("unable to get response trace", t);
				throw Xeption.forEndUser(Messages.HttpConnectionHandler_onLogingResponse, t);
			}

			return byteArrayOutputStream.toByteArray();
		} finally {
			byteArrayOutputStream.close();
		}
	}

	/**
	 * Shared header setup for both request paths: disables caching, enables output and declares
	 * the data charset both as Accept-Charset and inside Content-Type, e.g. "text/xml;
	 * charset=UTF-8".
	 */
	private void updateConnectionParams(HttpURLConnection urlConnection, HttpCommonConnectionSettings params) throws Exception {
		urlConnection.setUseCaches(false);
		urlConnection.setDoOutput(true);
		urlConnection.setRequestProperty("Accept-Charset", params.getDataCharset());

		urlConnection.setRequestProperty("Content-Type", String.format("%s; charset=%s", params.getContentType(), params.getDataCharset()));
		// Both TLS flags cast to HttpsURLConnection, so they require an https URL; they install
		// the JVM's default hostname verifier and socket factory.
		if (params.isVerifyHostname()) {
			((HttpsURLConnection) urlConnection).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
		}
		if (params.isVerifyCertificat()) {
			((HttpsURLConnection) urlConnection).setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
		}
	}

	@Override
	public ConnectionType getConnectionType() {
		return ConnectionType.HTTP;
	}

	@Override
	public Class<HttpConnectionSettings> getSettingsClass() {
		return HttpConnectionSettings.class;
	}

	@Override
	public Class<HttpCommonConnectionSettings> getCommonSettingsClass() {
		return HttpCommonConnectionSettings.class;
	}

	/**
	 * Audits a successful export under "export-http" with the settings name, final URL (including
	 * any GET query) and status, and adds the same details to the messages.
	 */
	private void labelIt(EntityContainer<ExportDocument> document, URL url, int status, List<Message> messages) {
		EntityReference<?> relatedObject = document.getEntity().getObject() != null ?
				document.getEntity().getObject().getReference() : null;
		EntityContainer<? extends BaseExportSettings> settingsCtr =
				EntityStorage.get().resolve(document.getEntity().getExportSettings());
		String settings = settingsCtr != null ? settingsCtr.getEntity().getName() : "(неизвестно)";
		if (isBlank(settings)) {
			settings = "(без имени)";
		}
		String details = String.format("settings: %s,\nurl: %s,\nstatus: %d", settings, url.toString(), status);
		SysLogHelper.audit(relatedObject, "export-http", MessageHelper.createMessage(Messages.ExportConnectionHandler_successfulExport, details));
		messages.add(SystemHelper.createMessage(MessageType.MESSAGE, details));
	}

	/**
	 * Audit entry for a non-200 status, built from a message key and its parameters instead of an
	 * exception.
	 */
	private void labelItError(EntityContainer<ExportDocument> document, String key, Object... parameters) {
		EntityReference<?> relatedObject = document.getEntity().getObject() != null ?
				document.getEntity().getObject().getReference() : null;
		SysLogHelper.audit(relatedObject, "export-http", MessageHelper.createErrorMessage(key, parameters));
	}

	/**
	 * Audit entry for a thrown failure, preferring a non-blank Xeption message over the
	 * throwable's toString.
	 */
	private void labelItError(EntityContainer<ExportDocument> document, Throwable t) {
		EntityReference<?> relatedObject = document.getEntity().getObject() != null ?
				document.getEntity().getObject().getReference() : null;
		String errorMessage = (t instanceof Xeption && nonBlank(((Xeption) t).toMessageString()))
				? ((Xeption) t).toMessageString() : t.toString();
		SysLogHelper.audit(relatedObject, "export-http", MessageHelper.createExceptonMessage(Messages.ExportConnectionHandler_exportFailWithMessage, t, errorMessage));
	}

}
