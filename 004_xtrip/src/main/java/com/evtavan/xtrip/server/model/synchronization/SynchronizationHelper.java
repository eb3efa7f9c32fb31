/*
 * Static helper for synchronization. It keeps each client's last-synchronization date in
 * synchronization.properties in the data folder, through one lazily loaded Properties object
 * shared by all calls. It also performs a synchronization exchange: the request is serialized to
 * XML, POSTed to a URL, and the reply is parsed into a SynchronizationResponse. Failures are
 * turned into an error message inside the returned response rather than thrown. When a holder is
 * given, an XML trace of the exchange is built and put in it, and log can later write that trace
 * to a dated file.
 */
package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.URLConnectionHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Хелпер для работы с синхронизацией.
 * <p>
 * 
 * 
 */

public final class SynchronizationHelper {
	private static transient Logger log = LoggerFactory.getLogger(SynchronizationHelper.class);
	/**
	 * Адрес сервера синхронизации по умолчанию.
	 */
	public static final String DEFAULT_SYNCH_URL = "http://sync-server.example:9090/sync/";

	/**
	 * Resolved once at class initialization, so Environment's data folder must be available before
	 * this class is first used.
	 */
	private static File configFile = new File(Environment.getDataFolder(),
			"synchronization.properties");

	/**
	 * Null until the first getProperties call; after that the same cached object is read and
	 * updated, and the file is not re-read.
	 */
	private static Properties props;

	/**
	 * The same pattern is used for writing and parsing, so a stored date round-trips to the
	 * millisecond. This shared instance is only used inside the synchronized methods.
	 */
	private static final DateFormat configDF = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss-SSS");

	/**
	 * Устанавливает дату последней синхронизации.
	 * <p>
	 * 
	 * @param date
	 *            дата последней синхронизации
	 * @param clientId
	 *            идентификатор клиента
	 * @throws Exception
	 *             в случае внутренней ошибки
	 */
	public static synchronized void setLastSynchronizationDate(Date date,
			String clientId) throws Exception {
		// Each client gets its own key, clientId followed by ".last-synchronization-date". A null
		// date is stored as an empty string, which getLastSynchronizationDate turns back into
		// null.
		Properties config = getProperties();
		config.put(clientId + ".last-synchronization-date",
				(date == null) ? "" : configDF.format(date));
		// The whole cached property set, including other clients' keys, is rewritten over the file
		// on every call.
		FileOutputStream strm = new FileOutputStream(configFile);
		try {
			config
					.store(
							strm,
							"This file contains last values of sequence numbers. Don't modify this file manually when server is running.");
		} finally {
			// Closed in finally so the file handle is released even if store fails. The in-memory
			// value has already been updated at that point.
			strm.close();
		}
	}

	/**
	 * Возвращает дату последней синхронизации.
	 * <p>
	 * 
	 * @param clientId
	 *            идентификатор клиента
	 * @return дата последней синхронизации или null, если последняя
	 *         синхронизация не осуществлялась
	 * @throws Exception
	 *             в случае внутренней ошибки
	 */
	public static synchronized Date getLastSynchronizationDate(String clientId)
			throws Exception {
		Properties config = getProperties();
		// For a client with a stored empty string, meaning a date that was cleared, the check
		// below returns null.
		String date = config.getProperty(clientId + ".last-synchronization-date");
		if (TextUtil.isBlank(date)) {
			return null;
		}
		// A value that does not match the pattern makes parse throw ParseException to the caller.
		return configDF.parse(date);
	}

	/**
	 * Возвращает параметры для определения состояния последней синхронизации.
	 * <p>
	 * 
	 * @return параметры для определения состояния последней синхронизации
	 * @throws Exception
	 *             в случае внутренней ошибки
	 */
	public static synchronized Properties getProperties() throws Exception {
		if (props == null) {
			// The parent folder is created if needed; failing to create it aborts with an
			// exception before any Properties object is cached.
			File folder = configFile.getParentFile();
			if (!folder.exists() && !folder.mkdirs()) {
				throw new Exception("unable to create directory "
						+ folder.getName());
			}
			props = new Properties();
			// When the file does not exist yet, the empty Properties object is cached and used as
			// the starting set.
			if (configFile.isFile()) {
				InputStream strm = new FileInputStream(configFile);
				try {
					props.load(strm);
				} finally {
					strm.close();
				}
			}
		}
		return props;
	}

	/**
	 * Выполняет запрос синхронизации.
	 * <p>
	 * 
	 * @param url
	 *            адрес сервера синхронизации
	 */
	@SuppressWarnings("unchecked")
	public static <I extends XSerializable, O extends XSerializable> SynchronizationResponse<O> execute(
			SynchronizationRequest<I> request, String url, ValueHolder<String> traceHolder) {
		// A null settings object selects the overload of prepareURLConnection that takes no
		// connection settings.
		return execute(request, url, (UrlConnectionInfoSettings) null, traceHolder);
	}

	/**
	 * Выполняет запрос синхронизации.
	 * <p>
	 * 
	 * @param url
	 *            адрес сервера синхронизации
	 */
	@SuppressWarnings("unchecked")
	public static <I extends XSerializable, O extends XSerializable> SynchronizationResponse<O> execute(
			SynchronizationRequest<I> request, String url, UrlConnectionInfoSettings cnnSettings, ValueHolder<String> traceHolder) {
		// A timeout of 0 means no timeout is set on the connection.
		return execute(request, url, 0, cnnSettings, traceHolder);
	}

	/**
	 * Выполняет запрос синхронизации.
	 * <p>
	 * 
	 * @param timeoutInMillis
	 *            время ожидания обработки запроса в миллисекундах (0 - без
	 *            ограничений)
	 * @param url
	 *            адрес сервера синхронизации
	 */
	@SuppressWarnings("unchecked")
	public static <I extends XSerializable, O extends XSerializable> SynchronizationResponse<O> execute(
			SynchronizationRequest<I> request, String url, int timeoutInMillis, UrlConnectionInfoSettings cnnSettings, ValueHolder<String> traceHolder) {
		// Created before the try block so the trace in finally always has a response, even when
		// the exchange fails.
		SynchronizationResponse<O> response = new SynchronizationResponse<O>();
		long start = System.currentTimeMillis();
		try {
			// The request is fully serialized into memory first, so a serialization error happens
			// before any connection is opened.
			ByteArrayOutputStream strm = new ByteArrayOutputStream();
			XUtil.serialize(request, strm);
			URLConnection connection = (cnnSettings == null) ? URLConnectionHelper.prepareURLConnection(new URL(url),null) : 
				URLConnectionHelper.prepareURLConnection(new URL(url),cnnSettings,null);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			// With 0 the connection keeps its default read and connect timeouts.
			if (timeoutInMillis != 0) {
				connection.setReadTimeout(timeoutInMillis);
				connection.setConnectTimeout(timeoutInMillis);
			}
			((HttpURLConnection) connection).setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"text/html; charset=utf-8");
			// The buffered request body is copied to the connection in 256-byte chunks, and the
			// stream is closed in finally.
			OutputStream os = connection.getOutputStream();
			try {
				IoUtil.copyStream(new ByteArrayInputStream(strm.toByteArray()), os,256);
				os.flush();
			} finally {
				os.close();
			}
			// The buffer is replaced, so it now collects only the reply bytes.
			strm = new ByteArrayOutputStream();
			InputStream is = connection.getInputStream();
			try {
				IoUtil.copyStream(is, strm,256);
			} finally {
				is.close();
			}
			// The whole reply is buffered, then parsed as an XML document whose root element fills
			// the response.
			response.fromXML(DocumentBuilderHelper
					.parse(XUtil.createSource(new ByteArrayInputStream(strm
							.toByteArray()))).getDocumentElement());
		} catch (ConnectException e) {
			// отсутствует соединение с сервером
			log.error("unable to synchronize - connection refused", e);
			// Each failure branch replaces the response with a new one, so no partly parsed data
			// is returned. The only content is one localized ERROR message carrying the exception.
			response = new SynchronizationResponse<O>();
			response.getMessages().add(SystemHelper.createMessage(MessageType.ERROR,
					L10nResourcesManager.getStr(Messages.SynchronizationHelper_connectionRefused), e));
		} catch (MalformedURLException e) {
			// проблема с URL синхронизации
			log.error("unable to synchronize - malformed url", e);
			response = new SynchronizationResponse<O>();
			response.getMessages().add(SystemHelper.createMessage(MessageType.ERROR,
					L10nResourcesManager.getStr(Messages.SynchronizationHelper_malformedURL, url), e));
		} catch (FileNotFoundException e) {
			// проблема с URL синхронизации
			log.error(
					"unable to synchronize - resource not found by url", e);
			// HttpURLConnection raises FileNotFoundException when the server answers 404, so this
			// branch reports the resource as not found at the given URL.
			response = new SynchronizationResponse<O>();
			response.getMessages().add(SystemHelper.createMessage(MessageType.ERROR,
					L10nResourcesManager.getStr(Messages.SynchronizationHelper_resourceNotFound, url), e));
		} catch (UnknownHostException e) {
			// отсутствует соединение с сервером
			log.error("unable to synchronize - unknown host", e);
			response = new SynchronizationResponse<O>();
			response.getMessages().add(
					SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr(Messages.SynchronizationHelper_unknownHost, url),
							e));
		} catch (Throwable e) {
			// прочие ошибки синхронизации
			log.error("unable to synchronize", e);
			response = new SynchronizationResponse<O>();
			response.getMessages().add(
					SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr(Messages.SynchronizationHelper_synchronizationError),
							e));
		} finally {
			// The trace is built in finally so it covers both success and failure. Any error while
			// tracing is only logged and does not change the returned response.
			if (traceHolder != null) {
				try {
					String trace = getTrace(request.getOperationId(), request, response, System.currentTimeMillis() - start);
					traceHolder.setValue(trace);
				} catch (Throwable e) {
					log.error("unable to log", e);
				}
			} 
		}
		return response;
	}

	/**
	 * Writes only a non-blank trace, and only when trace logging is enabled. The path is
	 * logs/synchronization/year/month/day/operationId-HH-mm-ss-SSS.log under the root folder, with
	 * the month shifted by one because Calendar months start at 0.
	 */
	public static void log(String trace, String operationId){
		DateFormat df = new SimpleDateFormat("HH-mm-ss-SSS");
		if (!TextUtil.isBlank(trace) && log.isTraceEnabled()){
			Calendar cal = Calendar.getInstance();
			File file = new File(Environment.getRootFolder(), String
					.format("/logs/synchronization/%s/%s/%s/%s-%s.log", Integer
							.toString(cal.get(Calendar.YEAR)), Integer
							.toString(cal.get(Calendar.MONTH) + 1), Integer
							.toString(cal.get(Calendar.DAY_OF_MONTH)),
							operationId, df.format(cal.getTime())));
			// The result of mkdirs is not checked; if the folder cannot be made, opening the
			// stream fails and is logged below.
			file.getParentFile().mkdirs();
			try {
				OutputStreamWriter writer = new OutputStreamWriter(
						new FileOutputStream(file), "utf8");
				try {
					writer.write(trace);
				} finally {
					writer.close();
				}
			} catch (Exception e) {
				log.error("unable to trace", e);
			}
		}
	}
	
	/**
	 * Возвращает трейс синхронизации.
	 */
	public static <I extends XSerializable, O extends XSerializable> String getTrace(String operationId,
			SynchronizationRequest<I> request, SynchronizationResponse<O> response, long duration)
			throws Exception {
		 // Builds a "synchronization" root holding the current time, duration, operationId, the
		 // request when it is not null, and the response. It then transforms the document into a
		 // string.
		 Document doc = DocumentBuilderHelper.newDocument();
         doc.appendChild(doc.createElement("synchronization"));
         final Element root = doc.getDocumentElement();
         XHelper.writeDate(root, "date", new Date());
         XHelper.writeLong(root, "duration", duration);
         XHelper.writeString(root, "operationId", operationId);
         if (request != null){
        	 XHelper.writeObject(root, "request", request);
         }
         XHelper.writeObject(root, "response", response);
         StringWriter writer = new StringWriter();
         XUtil.newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
         return writer.toString();
	}
	
	/**
	 * Private so the class cannot be instantiated; all members are static.
	 */
	private SynchronizationHelper() {
	}

}
