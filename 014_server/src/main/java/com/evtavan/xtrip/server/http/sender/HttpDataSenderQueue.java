/*
 * Holds pending HTTP requests in a synchronized in-memory list and stores them in one file by Java
 * serialization. The file lives in the environment data folder and is created empty if it is
 * absent. save overwrites the file with an array of all entries, and load replaces the list with
 * the array read back. RequestData carries everything one request needs: target, method, encoding,
 * extra properties, body and the two verification flags.
 */
package com.evtavan.xtrip.server.http.sender;

import com.evtavan.xtrip.common.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpDataSenderQueue {
	private final transient Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Each single call is synchronized, but a loop over size and get, as in the sender, is not
	 * atomic as a whole.
	 */
	private final List<RequestData> queue = Collections.synchronizedList(new ArrayList<RequestData>());

	private final File queueFile;

	/**
	 * Creating the file up front means load always finds a file. A new empty file has no
	 * serialization header, so the first load fails with an IOException, returns false and leaves
	 * the list empty.
	 */
	public HttpDataSenderQueue(String queueFileName) throws IOException {
		this.queueFile = new File(Environment.getDataFolder(), queueFileName);
		if (!this.queueFile.exists()) {
			this.queueFile.createNewFile();
		}
	}

	public boolean add(RequestData queueEntry) {
		return queue.add(queueEntry);
	}

	/**
	 * RequestData does not override equals, so this removes only the first occurrence of the very
	 * instance passed in.
	 */
	public boolean remove(RequestData queueEntry) {
		return queue.remove(queueEntry);
	}

	public RequestData get(int index) {
		return queue.get(index);
	}

	public int size(){
		return queue.size();
	}

	/**
	 * Writes a snapshot array, not the list itself, and replaces the whole file. On an I/O error
	 * it logs and returns false.
	 */
	public boolean save() {
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(queueFile)));
			oos.writeObject(queue.toArray(new RequestData[queue.size()]));
			oos.flush();
			oos.close();
		} catch (IOException e) {
			log.error("", e);
			return false;
		}
		return true;
	}

	/**
	 * On failure the current list is left unchanged, because clear runs only after the array has
	 * been read.
	 */
	public boolean load() {
		ObjectInputStream objectinputstream;
		try {
			objectinputstream =
					new ObjectInputStream(new BufferedInputStream(new FileInputStream(queueFile)));
			RequestData[] arrayRequests = (RequestData[]) objectinputstream.readObject();
			queue.clear();
			queue.addAll(Arrays.asList(arrayRequests));
			objectinputstream.close();
		} catch (ClassNotFoundException e) {
			log.error("", e);
			return false;
		} catch (IOException e) {
			log.error("", e);
			return false;
		}
		return true;
	}

	public static class RequestData implements Serializable {
		/**
		 * Fixed so that files written by save remain readable by load after compatible changes to
		 * this class.
		 */
		private static final long serialVersionUID = 5354155332088196272L;
		private String url;
		private String contentType;
		private String charset;
		private String method;
		/**
		 * Filled through getProperties. GET sends these as query parameters and POST sends them as
		 * headers.
		 */
		private final Map<String, String> properties = new HashMap<String, String>();
		private String content;
		/**
		 * Both flags default to false, so each check is turned off unless its setter is called
		 * with true.
		 */
		private boolean hostVerify;
		private boolean certVerify;

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public String getContentType() {
			return contentType;
		}

		public void setCharset(String charset) {
			this.charset = charset;
		}

		public String getCharset() {
			return charset;
		}

		public void setMethod(String method) {
			this.method = method;
		}

		public String getMethod() {
			return method;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public Map<String, String> getProperties() {
			return properties;
		}

		public void setHostVerify(boolean hostVerify) {
			this.hostVerify = hostVerify;
		}

		public boolean isHostVerify() {
			return hostVerify;
		}

		public void setCertVerify(boolean certVerify) {
			this.certVerify = certVerify;
		}

		public boolean isCertVerify() {
			return certVerify;
		}
	}
}
