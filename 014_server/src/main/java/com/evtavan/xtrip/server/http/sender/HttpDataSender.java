/*
 * Keeps outgoing HTTP requests in a file-backed HttpDataSenderQueue and retries them until the
 * server answers 200. A subclass names the queue file. configure creates the queue, start loads it
 * from disk, addRequestData appends entries, send walks the queue and stop saves it, so configure
 * must run before start, send and addRequestData. send hands each entry to sendData, which picks
 * getData or postData by the entry's method; both return the HTTP status, or -1 when the exchange
 * fails. Delivered entries are removed and the queue is saved at once, so they are not sent again
 * after a restart.
 */
package com.evtavan.xtrip.server.http.sender;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HttpDataSender {
	protected final transient Logger log = LoggerFactory.getLogger(getClass());

	private static final String METHOD_GET = "get";
	private static final String METHOD_POST = "post";

	/**
	 * Parameter name under which getRequestQuery appends the entry's content, always as the last
	 * pair.
	 */
	private static final String CONTENT_PROPERTY_NAME = "content";

	// Accepts any host name; applied only to requests with host verification turned off.
	private static final HostnameVerifier verifier = new HostnameVerifier() {
		@Override
		public boolean verify(String string, SSLSession sslSession) {
			return true;
		}
	};

	// Accepts any certificate; applied only to requests with certificate verification turned off.
	private static final X509TrustManager trustManager = new X509TrustManager() {

		@Override
		public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	};

	/**
	 * Created by configure and used by every other method; it stays null until configure runs, so
	 * calling start or send earlier throws.
	 */
	protected HttpDataSenderQueue queue;

	/**
	 * The config argument is not read, and a second call keeps the existing queue and its entries.
	 */
	public void configure(ExtendedProperties config) throws Exception {
		if (queue == null) {
			queue = new HttpDataSenderQueue(getQueueFileName());
		}
	}

	public void start() throws Exception {
		queue.load();
	}

	public void stop() throws Exception {
		if (queue != null) {
			queue.save();
		}
	}

	/**
	 * Sends the whole queue once, in order. A non-200 status, including -1 from a failed exchange,
	 * leaves the entry in place for the next call. An exception from sendData, such as one for an
	 * unsupported method, ends the pass and leaves the later entries untried.
	 */
	public void send() throws Exception {
		log.debug(String.format("queue size: %s", queue.size()));
		int statusCode = 0;
		for (int i = 0; i < queue.size(); i++) {
			HttpDataSenderQueue.RequestData requestData = queue.get(i);
			log.debug(String.format("sending request to %s, method = %s, properties = %s,content:\r\n%s",
					requestData.getUrl(), requestData.getMethod(), requestData.getProperties(),
					requestData.getContent()));
			statusCode = sendData(requestData);
			log.debug(String.format("status code: %s", statusCode));
			if (statusCode == HttpURLConnection.HTTP_OK) {
				queue.remove(requestData);
				// Saving after each removal keeps the file in step with memory, so an exception
				// later in the pass cannot bring back entries already delivered.
				queue.save();
				log.debug(String.format("data was send succesfully"));
				// the removed entry shifts the following ones back by one
				i--;
			} else {
				log.debug(String.format("data was not send. Will try later..."));
			}
		}
	}

	/**
	 * Name of the file that holds this sender's pending requests; the queue constructor resolves
	 * it under the environment data folder.
	 */
	protected abstract String getQueueFileName();

	/**
	 * Only adds to memory; the entry reaches disk at the next save, which comes from send after a
	 * success or from stop.
	 */
	public boolean addRequestData(HttpDataSenderQueue.RequestData requestData) {
		return queue.add(requestData);
	}

	/**
	 * Builds a form-style query from the properties followed by the content. With properties {a="x
	 * y"}, content "hi" and charset UTF-8 the result is "a=x+y&content=hi"; with no properties it
	 * is just "content=hi". Only values are URL-encoded, and the order of the pairs follows
	 * HashMap iteration.
	 */
	private String getRequestQuery(HttpDataSenderQueue.RequestData requestData) throws Exception {
		StringBuilder requestQuery = new StringBuilder();
		for (Map.Entry<String, String> entry : requestData.getProperties().entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (requestQuery.length() > 0) {
				requestQuery.append("&");
			}
			requestQuery.append(String.format("%s=%s", key, URLEncoder.encode(value, requestData.getCharset())));
		}
		if (requestQuery.length() > 0) {
			requestQuery.append("&");
		}
		requestQuery.append(String.format("%s=%s", CONTENT_PROPERTY_NAME,
				URLEncoder.encode(requestData.getContent(), requestData.getCharset())));
		return requestQuery.toString();
	}

	protected int sendData(HttpDataSenderQueue.RequestData requestData) throws Exception {
		String method = requestData.getMethod();
		// Matching ignores case, so "GET" and "Post" are both accepted.
		if (METHOD_GET.equalsIgnoreCase(method)) {
			return getData(requestData);
		} else if (METHOD_POST.equalsIgnoreCase(method)) {
			return postData(requestData);
		} else {
			throw new Exception(String.format("request method %s is not supported", method));
		}
	}

	protected int getData(HttpDataSenderQueue.RequestData requestData) throws Exception {
		String requestQuery = getRequestQuery(requestData);
		// The whole request, content included, travels in the URL. The later cast to
		// HttpURLConnection means the URL must use http or https.
		URL url = new URL(requestData.getUrl() + "?" + requestQuery);
		URLConnection urlConnection = url.openConnection();
		urlConnection.setUseCaches(false);
		urlConnection.setRequestProperty("Accept-Charset", requestData.getCharset());
		urlConnection.setRequestProperty("Content-Type",
				String.format("%s; charset=%s", requestData.getContentType(), requestData.getCharset()));
		// The class check applies this only to HTTPS connections; plain HTTP connections skip it.
		if (!requestData.isHostVerify() && HttpsURLConnection.class.isAssignableFrom(urlConnection.getClass())) {
			((HttpsURLConnection) urlConnection).setHostnameVerifier(verifier);
		}

		if (!requestData.isCertVerify() && HttpsURLConnection.class.isAssignableFrom(urlConnection.getClass())) {
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
			((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslContext.getSocketFactory());
		}

		// Stays -1 when no response code can be read, which send treats as not delivered.
		int statusCode = -1;
		urlConnection.connect();
		BufferedReader reader = null;
		try {
			statusCode = ((HttpURLConnection) urlConnection).getResponseCode();
		} catch (IOException e) {
			// When the response code cannot be read, the body of the error stream is read and
			// logged, and -1 is returned.
			try {
				reader = new BufferedReader(new InputStreamReader(((HttpURLConnection) urlConnection).getErrorStream()));
				StringBuilder error = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					error.append(line);
				}
				log.error(error.toString(), new Throwable(error.toString()));
			} catch (IOException ex) {
				log.error(ex.getMessage(), ex);
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		return statusCode;
	}

	protected int postData(HttpDataSenderQueue.RequestData requestData) throws Exception {
		// Unlike getData, the properties become request headers here, and the content alone is
		// sent as the body.
		URL url = new URL(requestData.getUrl());
		URLConnection urlConnection = url.openConnection();
		urlConnection.setUseCaches(false);
		urlConnection.setDoOutput(true);
		urlConnection.setRequestProperty("Accept-Charset", requestData.getCharset());
		urlConnection.setRequestProperty("Content-Type",
				String.format("%s; charset=%s", requestData.getContentType(), requestData.getCharset()));
		for (Map.Entry<String, String> entry : requestData.getProperties().entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			urlConnection.setRequestProperty(key, value);
		}
		// Counts encoded bytes rather than characters, so the header matches what the writer
		// sends. For example, "é" is 2 bytes in UTF-8.
		urlConnection.setRequestProperty("Content-Length",
				String.valueOf(requestData.getContent().getBytes(requestData.getCharset()).length));
		if (!requestData.isHostVerify() && HttpsURLConnection.class.isAssignableFrom(urlConnection.getClass())) {
			((HttpsURLConnection) urlConnection).setHostnameVerifier(verifier);
		}
		if (!requestData.isCertVerify() && HttpsURLConnection.class.isAssignableFrom(urlConnection.getClass())) {
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
			((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslContext.getSocketFactory());
		}
		int statusCode = -1;
		Writer writer = null;
		try {
			// Writing the body sends the request. If writing fails, the method returns -1 at once
			// without asking for a response code.
			writer = new OutputStreamWriter(urlConnection.getOutputStream(), requestData.getCharset());
			writer.write(requestData.getContent());
			writer.flush();
		} catch (IOException e) {
			log.error(e.getMessage(), e);
			return statusCode;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
		BufferedReader reader = null;
		try {
			// Reading the response code completes the exchange after the body has been written and
			// the writer closed.
			statusCode = ((HttpURLConnection) urlConnection).getResponseCode();
		} catch (IOException e) {
			try {
				reader = new BufferedReader(new InputStreamReader(((HttpURLConnection) urlConnection).getErrorStream()));
				StringBuilder error = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					error.append(line);
				}
				log.error(error.toString(), new Throwable(error.toString()));
			} catch (IOException e2) {
				log.error(e2.getMessage(), e2);
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return statusCode;
	}
}
