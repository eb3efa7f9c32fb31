/*
 * HTTP endpoint for online UFS exchange data. POST logs in to LogicalStorage as the system user,
 * reads the body as UTF-8 text and wraps it in an ExchangeFile of type "UFS" with a timestamped
 * name. It hands that file to the processor that ExchangeProcessorRegistry returns for the UFS
 * document key, then answers with plain "OK". LogicalStorage.reset runs after every POST, whether
 * it ends normally or by an exception. GET processes nothing and returns an HTML page that echoes
 * the request headers and the body split into form-style pairs.
 */
package com.evtavan.xtrip.server.railway.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class UFSServlet
extends HttpServlet {

	private static final long serialVersionUID = 2089509337034971945L;

	public static final String REQUEST_BODY_ENCODING = "utf8";
	/**
	 * Written after a POST even when reading the body failed, because that IOException is caught
	 * and logged. It is not written when registration fails, because the IllegalStateException
	 * passes through process.
	 */
	public static final String RESPONSE_SUCCEFULL_CODE = "OK";
	public static final String STORE_ENCODING = "utf8";

	/**
	 * Transient, so the logger is left out when the servlet is serialized.
	 */
	protected final transient Logger log = LoggerFactory.getLogger(getClass());

	@Override
	protected void doGet(final HttpServletRequest request,
			final HttpServletResponse response)
					throws IOException {
		dump(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response)
					throws IOException {
		process(request, response);
	}

	private void process(HttpServletRequest request,
			HttpServletResponse response)
					throws IOException {
		try {
			boolean authorize = false;
			// A failed login is rethrown as IOException, so neither the request nor the response
			// is processed, while the finally block still resets storage.
			try {
				LogicalStorage.get().authorizeAsSystem();
				authorize = true;
			} catch (Exception e) {
				log.error("unable to authorize on ufs online request", e);
				throw new IOException("unable to authorize on ufs online request", e);
			}
			if (authorize)
				processRequest(request);
			processResponse(response);
		} finally {
			LogicalStorage.reset();
		}
	}

	private void processRequest(HttpServletRequest request) {
		try {
			log.debug("ufs online request process start");
			log.debug("ufs online request requestHeader:\n\n"
					+ createHeaderString(request));

			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(request.getInputStream(), REQUEST_BODY_ENCODING));
			String line = null;
			// readLine strips line terminators and each line is re-appended with "\n", so "a\r\nb"
			// is stored as "a\nb\n".
			while ((line = reader.readLine()) != null) {
				body.append(line);
				body.append("\n");
			}
			log.debug("ufs online request body:\n\n" + body.toString());

			// A new SimpleDateFormat is made per request because the class is not thread-safe, and
			// concurrent requests share this servlet. Names look like "ufs_online_" plus 17 digits
			// running from year to milliseconds, so two requests in the same millisecond get the
			// same name.
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			Date date = new Date();
			String name = String.format("ufs_online_%s.xml", format.format(date));
			String content = body.toString();

			ExchangeFile exchangeFile = new ExchangeFile();
			exchangeFile.setType("UFS");
			exchangeFile.setCreated(new java.util.Date());
			exchangeFile.setLocation(name);
			exchangeFile.setContent(content.getBytes(STORE_ENCODING));
			try {
				log.debug("ufs online exchange file register process start");
				// The lookup and registration share one catch, so any exception from either is
				// wrapped as IllegalStateException, including a NullPointerException if no
				// processor comes back.
				final ExchangeProcessor processor = (Environment.getPublished(
						ExchangeProcessorRegistry.class)).get("com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument");
				processor.registerExchangeFile(exchangeFile);
				log.debug("ufs online exchange file register process end");
			} catch (Exception e) {
				log.error("unable to register ufs online exchange file", e);
				throw new IllegalStateException("unable to register ufs online exchange file", e);
			}

			log.debug("ufs online request process end");
		} catch (IOException ioe) {
			log.error("unable to process ufs online request", ioe);
		}
	}

	private void processResponse(HttpServletResponse response)
			throws IOException {
		log.debug("ufs online response process start");
		final PrintWriter writer = response.getWriter();
		writer.write(RESPONSE_SUCCEFULL_CODE);
		writer.flush();
		log.debug("ufs online response process end");
	}

	/**
	 * Emits one "name = value" line per header value, so a header sent twice shows up twice.
	 */
	private String createHeaderString(final HttpServletRequest request)
			throws IOException {

		final StringBuilder headerString = new StringBuilder();

		headerString.append("method = " + request.getMethod());
		headerString.append("\n");

		for (Enumeration<String> headerNamesEnumerator = request.getHeaderNames();
				headerNamesEnumerator.hasMoreElements();) {
			final String headerName = headerNamesEnumerator.nextElement();
			for (Enumeration<String> headersEnumerator = request.getHeaders(headerName);
					headersEnumerator.hasMoreElements();) {
				final String headerValue = headersEnumerator.nextElement();
				headerString.append(headerName + " = " + headerValue);
				headerString.append("\n");
			}
		}

		headerString.append("\n");

		try {
			// The whole text is URL-decoded, so "%20" and "+" become spaces. A malformed escape
			// throws IllegalArgumentException, and the undecoded text is returned instead.
			return URLDecoder.decode(headerString.toString(), "utf-8");
		} catch (IllegalArgumentException e) {
			return headerString.toString();
		}
	}

	@Override
	public void init()
			throws ServletException {
		super.init();
	}

	// Dump stuff

	private void dump(final HttpServletRequest request,
			final HttpServletResponse response)
					throws IOException {
		final PrintWriter writer = response.getWriter();

		try {
			final String dump = createDump(request);
			log.debug(String.format("request ok:\n%s", dump.toString()));
			writer.write("<h1>OK</h1>");
			writer.write("<hr>");
			// Ampersands are escaped first, so the "&lt;" and "&gt;" added afterwards are not
			// escaped again: "<a&b>" becomes "&lt;a&amp;b&gt;".
			writer.write(String.format(
					"<pre>%s</pre>", dump.toString().
					replaceAll("&", "&amp;").
					replaceAll("<", "&lt;").
					replaceAll(">", "&gt;")));
		} catch (IOException e) {
			log.debug(String.format("request error:\n%s", e.getMessage()));
			writer.write("<h1>ERROR</h1>");
			writer.write("<hr>");
			writer.write(String.format(
					"<pre>%s</pre>", URLDecoder.decode(e.getMessage(), "utf-8").
					replaceAll("&", "&amp;").
					replaceAll("<", "&lt;").
					replaceAll(">", "&gt;")));

		}
		writer.flush();
	}

	private String createDump(final HttpServletRequest nativeRequest)
			throws IOException {

		final StringBuilder dump = new StringBuilder();

		dump.append("HEADER");
		dump.append("\n\n");

		// The trailing break makes this loop body run exactly once.
		for (Enumeration<String> headerNamesEnumerator = nativeRequest.getHeaderNames();;) {
			dump.append("method -> " + nativeRequest.getMethod());
			dump.append("\n");
			while (headerNamesEnumerator.hasMoreElements()) {
				final String headerName = headerNamesEnumerator.nextElement();
				for (Enumeration<String> headersEnumerator = nativeRequest.getHeaders(headerName);
						headersEnumerator.hasMoreElements();) {
					final String header = headersEnumerator.nextElement();
					dump.append(headerName + " -> " + header);
					dump.append("\n");
				}
			}
			break;
		}

		dump.append("\n");
		dump.append("BODY");
		dump.append("\n\n");

		StringBuilder body = new StringBuilder();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(nativeRequest.getInputStream(), REQUEST_BODY_ENCODING));
		String line = null;
		while ((line = reader.readLine()) != null) {
			body.append(line);
			body.append("\n");
		}

		// The body is treated as form data: split on "&", then on "=". Only the first two tokens
		// are kept, so "a=b=c" prints as "a -> b".
		String[] parameters = body.toString().split("&");
		body = new StringBuilder();
		for (String parameter : parameters) {
			String[] tokens = parameter.split("=");
			if (tokens.length > 0)
				body.append(tokens[0]);
			if (tokens.length > 1)
				body.append(" -> " + tokens[1]);
			body.append("\n");
		}

		dump.append(body.toString());

		// Decoding runs over the headers as well as the body, so "y=a+b" is shown as "y -> a b".
		return URLDecoder.decode(dump.toString(), REQUEST_BODY_ENCODING);
	}
}
