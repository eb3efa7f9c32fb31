/*
 * Funnels many concurrent callers through one lazily opened TCP socket to a remote gate. Each
 * caller puts its request into the shared Queue and then polls every 100 ms until a response or an
 * error appears under its header. A Sender thread writes pending requests to the socket, and a
 * Receiver thread parses incoming frames and files them back under their header. The Queue's
 * monitor also guards the socket, and closing the socket clears the queue. start() runs on the
 * first query, and the started flag keeps every loop running.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.Statistics;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGateSettings;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractSirenaAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SirenaGate {
	
	/**
	 * Resolved once when the class loads; every gate reads its timeout, idle limit and queue limit
	 * from this one settings object.
	 */
	private final static SirenaGateSettings gateSettings = EntityStorage.get().resolve(new EntityReference<SirenaGateSettings>("sirena-gate-settings-id",SirenaGateSettings.class, null)).getEntity();
	
	final static Logger log = LoggerFactory.getLogger(SirenaGate.class);

	final Queue queue;
	
	final Thread queueAnalyzer = new Thread("sirena-queue-watcher") {

		{
			setDaemon(true);
		}
		
		@Override
		public void run() {
			log.info("queue watcher started");
			// Idle period in ms. When maxIdleTime is zero or less, it becomes twice the timeout,
			// or 120 s when the timeout is not positive. For example, maxIdleTime=0 and timeout=30
			// give 60000 ms, checked every 6000 ms.
			long period = maxIdleTime*1000L;
			if ( period<=0 )
				period = (timeout>0?timeout:60)*2*1000L;
			for (;;) {
				try {
					sleep(period/10);
				} catch (InterruptedException ie) {
					log.info("queue watcher stopped");
					return;
				}
				synchronized (queue) {
					if ( !started )
						continue;
					queue.dump(log);
					// Idle closing is considered only when nothing is awaiting an answer and
					// nothing is waiting to be sent.
					if ( !queue.isEmpty() || queue.getNextToSend()!=null )
						continue;
					if ( System.currentTimeMillis()-queue.getLastActivity()>period )
						closeSocket("gate inactivity detected",false);
				}
			}
		}

	};
	
	private final SSLSessionManager ssManager;
	private Sender sender;
	private Receiver receiver;

	private Socket socket;
	volatile boolean started;

	private final String host;
	private final int port;
	final int timeout;
	final int maxIdleTime;
	
	SirenaGate(String address) {
		String url = address.replace("http://", "");
		host = url.substring(0,url.indexOf(':'));
		port = Integer.parseInt(url.substring(url.indexOf(':')+1));
		timeout = gateSettings.getGateTimeout();
		maxIdleTime = gateSettings.getGateMaxIdleTime();
		// The session manager exists only in a published server application; elsewhere a null is
		// passed to Header.create and Header.read.
		if ( Environment.isPublished(ServerApplication.class) )
			ssManager = new SSLSessionManager(this);
		else
			ssManager = null;
		queue = new Queue(gateSettings.getGateQueueLimit());
	}
	
	/**
	 * Synchronized on the gate so concurrent first queries start the threads once; the sender and
	 * receiver are created only if absent.
	 */
	private synchronized void start() {
		if ( started )
			return;
		started = true;
		if ( sender==null ) {
			sender = new Sender();
			sender.start();
		}
		if ( receiver==null ) {
			receiver = new Receiver();
			receiver.start();
		}
		queueAnalyzer.start();
		log.info(String.format("started, host=%s, port=%s, timeout=%s sec",host,port,timeout));
	}
	
	public SSLSessionManager getSessionManager() {
		return ssManager;
	}
	
	public static class GateTransaction {
		public byte[] queryData;
		public Header queryHeader;
		public byte[] answerData;
		public Header answerHeader;
		public Date date;
		public long timing;
		public String appId;
		public String ip;
	}
	
	/**
	 * The transaction is filled in finally, so a failed query still records its request, header,
	 * any answer and start time. timing keeps its old value when no measurement was taken.
	 */
	public byte[] doXmlQuery(SirenaGdsAccount account, byte[] queryData, boolean secure, boolean privileged, GateTransaction gateTransaction) throws Exception {
		ValueHolder<Header> requestHeaderHolder = new ValueHolder<Header>();
		ValueHolder<byte[]> responseDataHolder = new ValueHolder<byte[]>();
		ValueHolder<Header> responseHeaderHolder = new ValueHolder<Header>();
		ValueHolder<Date> dateHolder = new ValueHolder<Date>();
		ValueHolder<Long> timingHolder = new ValueHolder<Long>();
		try {
			doQuery(account, queryData, secure, privileged, requestHeaderHolder, responseDataHolder, responseHeaderHolder, dateHolder, timingHolder);
			return responseDataHolder.getValue();
		} finally {
			gateTransaction.queryData = queryData;
			gateTransaction.queryHeader = requestHeaderHolder.getValue();
			gateTransaction.answerData = responseDataHolder.getValue();
			gateTransaction.answerHeader = responseHeaderHolder.getValue();
			gateTransaction.date = dateHolder.getValue();
			if ( timingHolder.getValue()!=null )
				gateTransaction.timing = timingHolder.getValue();
			gateTransaction.appId = Environment.getApplicationId();
			gateTransaction.ip = host+":"+port;
		}
	}
	
	private void doQuery(SirenaGdsAccount account, byte[] data, boolean secure, boolean privileged,
			ValueHolder<Header> requestHeaderHolder, ValueHolder<byte[]> responseDataHolder, ValueHolder<Header> responseHeaderHolder, ValueHolder<Date> dateHolder, ValueHolder<Long> timingHolder) throws Exception {
		// The account string must parse as a short. Compression is always allowed, but encryption
		// is turned on only when the call is secure and the account has SSL enabled; otherwise the
		// call goes out unencrypted after a warning.
		Header header = Header.create(Short.parseShort(account.getAccount()),ssManager);
		header.setDataCompressionAllowed(true);
		if ( secure ) {
			if ( account.isSslEnabled() )
				header.setSymmetricKeyEncryption(true);
			else log.warn("secure calls not enabled");
		}
		requestHeaderHolder.setValue(header);
		MessageOut req = new MessageOut(header, privileged);
		req.setData(account, data);
		dateHolder.setValue(new Date());
		long start = System.currentTimeMillis();
		ValueHolder<MessageIn> responseHolder = new ValueHolder<MessageIn>();
		try {
			doQuery(account, req, responseHolder);
		} finally {
			// The nested finally makes sure the timing is recorded even if extracting the response
			// data throws; queries over 30 s are logged as long.
			try {
				MessageIn response = responseHolder.getValue();
				if ( response!=null ) {
					responseHeaderHolder.setValue(response.getHeader());
					responseDataHolder.setValue(response.getData(account));
				}
			} finally {
				long timing = (System.currentTimeMillis()-start);
				timingHolder.setValue(timing);
				if ( timing>30000 )
					log.warn(String.format("long query mid=%s / %d ms",header.getId(),timing));
			}
		}
	}

	/**
	 * Blocks the calling thread until its request is answered, fails or times out. Completion is
	 * detected by polling the queue, not by notification.
	 */
	void doQuery(SirenaGdsAccount account, MessageOut request, ValueHolder<MessageIn> resultHolder) throws IOException {
		if ( !started )
			start();

		MessageIn result = null;
		Header header = request.getHeader();
		// The deadline comes from the first header, so resends after a not-processed answer share
		// the original time budget.
		int firstRequestTimestamp = request.getHeader().getTimestamp();
		try {
			log.debug("put request - "+request.getHeader());
			queue.add(request);
			for (;;) {
				if ( !started )
					break;
				boolean interrupted = false;
				try {
					Thread.sleep(100);
				} catch (InterruptedException ie) {
					interrupted = true;
				}
				// The header vanishes from every map when closeSocket resets the queue, so a reset
				// shows up here as a connection failure.
				if ( !queue.contains(header) )
					throw new SirenaGateException("сбой соединения с Сиреной");
				result = queue.get(header);
				if ( result==null ) {
					// get is tried before getError; each removes what it finds, so a result or
					// error is consumed exactly once.
					Throwable error = queue.getError(header);
					if ( error!=null ) {
						// Cleared because getError already removed the header; finally then skips
						// the removal.
						header = null;
						if ( error instanceof NoRouteToHostException || error instanceof SocketException )
							throw new SirenaGateException("ошибка соединения со шлюзом Сирены");
						if ( error instanceof IOException )
							throw (IOException)error;
						if ( error instanceof Xeption )
							throw (Xeption)error;
						throw new IOException("request failed, error - "+error);
					} else {
						// An interrupt is reported only when neither a response nor an error has
						// arrived during that poll.
						if ( interrupted )
							throw Xeption.forEndUser("соединение прервано");
						checkTimeOut(firstRequestTimestamp, header);
					}
					continue;
				}
				// Checked even after a response has arrived, so an answer that comes past the
				// deadline is still rejected.
				checkTimeOut(firstRequestTimestamp, header);
				log.debug("found response - "+result.getHeader());
				if ( result.getHeader().isNotProcessed() ) {
					if ( isTryAgainIfNotProcessed(account,result) ) {
						log.debug(String.format("response %s has 'not-processed' flag",result.getHeader()));
						// resend a copy of the request under a new header
						MessageOut requestClone = request._clone();
						queue.add(requestClone);
						header = requestClone.getHeader();
						continue;
					}
				}
				header = null;
				break;
			}
			// result stays null only when the loop broke because started became false.
			if ( result==null )
				throw new IOException("connection interrupted");
		} finally {
			// On exceptions or a stop, the outstanding header is purged from all maps so no stale
			// entry stays behind.
			if ( header!=null )
				queue.remove(header);
			resultHolder.setValue(result);
		}
	}
	
	/**
	 * Timestamps are in seconds. For example, with timeout=30 and a request stamped 1000, the
	 * check fails at second 1031. queue.timeout removes a still-unsent request, and the result
	 * picks the first message (never sent) or the second (sent but unanswered).
	 */
	private void checkTimeOut(int timeStamp, Header header) {
		if ( System.currentTimeMillis()/1000-timeStamp>timeout ) {
			boolean send = !queue.timeout(header); 
			throw !send ? new SirenaGateException("истекло время отправки запроса в Сирену") : new SirenaGateException("истекло время ожидания ответа из Сирены");
		}
	}

	/**
	 * Decides whether a not-processed answer should be resent. It returns true when there is no
	 * envelope or answer, when no error is found, or when parsing throws. Otherwise only the first
	 * top-level error is passed to the translator, or failing that the first error of the first
	 * nested answer, with a blank text replaced by "no message".
	 */
	private boolean isTryAgainIfNotProcessed(SirenaGdsAccount account,
			MessageIn result) {
		try {
			SirenaEnvelope envelope = new SirenaMarshaller().unwrapEnvelope(result.getData(account));
			if ( envelope==null || envelope.getAnswer()==null )
				return true;
			if ( CollectionUtil.isNotEmpty(envelope.getAnswer().getErrors()) ) {
				String msg = envelope.getAnswer().getErrors().get(0).getValue();
				if ( TextUtil.isBlank(msg) )
					msg = "no message";
				String code = envelope.getAnswer().getErrors().get(0).getCode();
				return SirenaErrorsTranslator.isTryAgainIfNotProcessed(code, msg);
			}
			if ( CollectionUtil.isNotEmpty(envelope.getAnswer().getAnswer()) ) {
				if ( CollectionUtil.isNotEmpty(envelope.getAnswer().getAnswer().get(0).getErrors()) ) {
					String msg = envelope.getAnswer().getAnswer().get(0).getErrors().get(0).getValue();
					if ( TextUtil.isBlank(msg) )
						msg = "no message";
					String code = envelope.getAnswer().getAnswer().get(0).getErrors().get(0).getCode();
					return SirenaErrorsTranslator.isTryAgainIfNotProcessed(code, msg);
				}
			}
			return true;
		} catch (Exception e) {
			log.error("'not-processed' response check failed",e);
			return true;
		}
	}
	
	/**
	 * Runs under the queue lock, so the sender and receiver share one socket. An open, connected
	 * socket is reused; a broken one is closed, which also resets the queue, and then replaced.
	 */
	Socket getSocket() throws IOException
	{
		synchronized (queue) {
			if ( !started )
				throw new IOException("gate not started");
			if ( socket!=null ) {
				if ( socket.isConnected() && !socket.isClosed() )
					return socket;
				else closeSocket("illegal socket state detected",false);
			}
			try {
				socket = new Socket(host,port);
			} catch (ConnectException ex) {
				// Only a refusal with exactly this message becomes an end-user error; other
				// connect failures are rethrown.
				if ( "Connection refused".equals(ex.getMessage()) )
					throw Xeption.forEndUser("отказано в соединение с системой бронирования Сирена");
				throw ex;
			}
			// The read timeout is five times the gate timeout. For example, timeout=30 gives
			// 150000 ms, and a timeout of 0 means reads never time out.
			socket.setSoTimeout(5*timeout*1000);
			socket.setKeepAlive(true);
			if ( !socket.isConnected() || socket.isClosed() )
				throw new IOException("socket connection failed");
			log.debug("socket created");
		}
		return socket;
	}
	
	/**
	 * Does nothing when there is no socket. Otherwise it shuts down and closes the socket, and
	 * clears every queue map even if closing failed. Waiting callers then fail on their next
	 * contains check.
	 */
	void closeSocket(String msg, boolean resetQueue) {
		synchronized (queue) {
			if ( socket==null )
				return;
			try {
				if ( !socket.isClosed() ) {
					socket.shutdownInput();
					socket.shutdownOutput();
					socket.close();
					log.debug("socket closed");
				}
			} catch (IOException ioe) {
				log.error("socket close failed",ioe);
			}
			socket = null;
			queue.reset();
			log.warn("socket disposed, message: "+msg);
		}
	}
	
	/**
	 * Every 500 ms, drains pending requests in insertion order, writing a 100-byte header block
	 * followed by the body.
	 */
	private final class Sender extends Thread
	{
		Sender() {
			super("grs-sender");
			setDaemon(true);
		}

		@Override
		public void run() {
			
			MessageOut msg;
			while ( started ) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ie) {
					return;
				}
				while ( (msg=queue.getNextToSend())!=null ) {
					if ( !started )
						return;
					try {
						OutputStream out = getSocket().getOutputStream();
						byte[] buf = new byte[100];
						Header.write(buf,0,msg.getHeader());
						out.write(buf);
						out.write(msg.getRawData());
						out.flush();
						// The request moves to processing only after the flush succeeds, so a
						// failed write never counts as sent.
						queue.send(msg);
					} catch (Throwable t) {
						Throwable t1 = Xeption.forEndUser("Сокет закрыт",t);
						if ( !started )
							return;
						log.error("failed sending message - "+msg.getHeader(),t1);
						// The error is recorded after closeSocket resets the queue, so the waiting
						// caller still finds it in errors.
						closeSocket("message send failure",false);
						queue.error(msg.getHeader(),t1);
					}
				}
			}
			
		}

	}

	private final class Receiver extends Thread
	{

		Receiver() {
			super("grs-receiver");
			setDaemon(true);
		}
		
		@Override
		public void run() {
			
			while ( started ) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ie) {
					return;
				}
				// Reading is skipped while no sent request awaits an answer, so an idle socket is
				// not blocked on.
				if ( queue.isEmpty() )
					continue;
				MessageIn msg = null;
				try {
					InputStream in = getSocket().getInputStream();
					// A frame body larger than the buffer depends on setRawData consuming it in
					// pieces, since unconsumed bytes are compacted to the front after each read.
					// A whole header already buffered is taken without reading first.
					byte[] buf = new byte[1000];
					int pos = 0, size = 0, len;
					while ( (len=(msg==null && size>=100) ? 0 : in.read(buf,pos+size,buf.length-pos-size))!=-1 ) {
						if ( !started )
							return;
						size += len;
						if ( msg==null ) {
							// wait until the whole 100-byte header is buffered
							if ( size<100 )
								continue;
							// A header is parsed from pos; setRawData then reports how many of the
							// following bytes it consumed into the body.
							msg = new MessageIn(Header.read(buf,pos,getSessionManager()));
							pos += 100;
							size -= 100;
						}
						int read = msg.setRawData(buf, pos, size);
						pos += read;
						size -= read;
						// When the buffer is fully consumed, writing starts again at the front, so
						// no compaction is needed.
						if ( size==0 )
							pos = 0;
						if ( msg.isRawDataSet() ) {
							queue.received(msg);
							msg = null;
							// Stops reading once no request is awaiting an answer and no buffered
							// bytes remain, and goes back to the outer sleep loop.
							if ( queue.isEmpty() && size==0 )
								break;
						}
						if ( pos>0 ) {
							System.arraycopy(buf, pos, buf, 0, size);
							pos = 0;
						}
					}
				} catch (Throwable t) {
					// A read failure, including a read timeout, is attached only to the frame in
					// progress, and then the socket is closed and the queue cleared.
					if ( !started )
						return;
					if ( msg!=null )
						queue.error(msg.getHeader(),t);
					log.error("failed reading data",t);
					closeSocket("message receive failure",false);
				}
			}
		}
		
	}
	
	/**
	 * Each header moves from requests (unsent) to processing (sent) and then to responses or
	 * errors, until the caller consumes it. All methods except dump synchronize on the queue, and
	 * the gate also locks on it for socket handling.
	 */
	final static class Queue
	{
		/**
		 * Insertion order makes getNextToSend return the oldest pending request.
		 */
		final Map<Header, MessageOut> requests = new LinkedHashMap<Header, MessageOut>();
		final Map<Header, MessageIn> responses = new LinkedHashMap<Header, MessageIn>();
		final Map<Header, Throwable> errors = new LinkedHashMap<Header, Throwable>();
		final Set<Header> processing = new HashSet<Header>();
		private long lastActivity = System.currentTimeMillis();
		/**
		 * A limit of zero or less disables the check, and exceeding it only logs a warning; the
		 * request is still queued.
		 */
		private final int limit;
		
		Queue(int l) {
			limit = l;
		}
		
		/**
		 * Not synchronized on the queue itself; the watcher calls it while already holding the
		 * queue lock.
		 */
		void dump(Logger log) {
			if (!log.isDebugEnabled())
				return;
			log.debug(String.format("queue state: requests=%s, responses=%s, errors=%s, processing=%s",
					requests.size(),responses.size(),errors.size(),processing.size()));
		}
		
		synchronized void reset() {
			requests.clear();
			responses.clear();
			errors.clear();
			processing.clear();
		}
		
		synchronized boolean contains(Header header) {
			return requests.containsKey(header) || responses.containsKey(header)
					|| errors.containsKey(header) || processing.contains(header);
		}
		
		synchronized boolean isEmpty() {
			// Counts only sent requests awaiting answers, not unsent ones.
			return processing.isEmpty();
		}
		
		synchronized long getLastActivity() {
			return lastActivity;
		}
		
		synchronized void add(MessageOut msg) {
			if ( !msg.isPrivileged() && limit>0 ) {
				int size = requests.size()+processing.size();
				if ( size>=limit ) {
					log.warn(String.format("GDS gate overloaded: size=%d, limit=%d",size,limit));
				}
			}
			requests.put(msg.getHeader(), msg);
		}
		
		synchronized MessageOut getNextToSend() {
			if ( requests.isEmpty() )
				return null;
			return requests.values().iterator().next();
		}
		
		synchronized void send(MessageOut msg) {
			// A request removed in the meantime, by a timeout or a reset, is not moved to
			// processing.
			if ( !requests.containsKey(msg.getHeader()) )
				return;
			requests.remove(msg.getHeader());
			processing.add(msg.getHeader());
			lastActivity = System.currentTimeMillis();
			// Header timestamps are in seconds, so they are multiplied by 1000 for the date and
			// time conversions.
			Statistics.stat(GdsName.SIRENA.name(),"SND: client-id=%1$s, id=%2$s, date=%3$tF, time=%3$tT, length=%4$s",
					msg.getHeader().getClientId(),msg.getHeader().getId(),msg.getHeader().getTimestamp()*1000L,msg.getHeader().getLength());
		}
		
		synchronized void received(MessageIn msg) {
			// Answers for headers no longer in processing, for example after a reset or a timeout,
			// are dropped.
			if ( !processing.contains(msg.getHeader()) )
				return;
			requests.remove(msg.getHeader());
			processing.remove(msg.getHeader());
			responses.put(msg.getHeader(), msg);
			lastActivity = System.currentTimeMillis();
			Statistics.stat(GdsName.SIRENA.name(),"RCV: client-id=%1$s, id=%2$s, date=%3$tF, time=%3$tT, length=%4$s, notProcessed=%5$s",
					msg.getHeader().getClientId(),msg.getHeader().getId(),msg.getHeader().getTimestamp()*1000L,msg.getHeader().getLength(),msg.getHeader().isNotProcessed());
		}
		
		/**
		 * Replaces whatever state the header had, so the caller sees the error on its next poll.
		 */
		synchronized void error(Header header, Throwable ioe) {
			processing.remove(header);
			requests.remove(header);
			responses.remove(header);
			errors.put(header,ioe);
			lastActivity = System.currentTimeMillis();
		}
		
		synchronized MessageIn get(Header header) {
			MessageIn result = responses.remove(header);
			if ( result!=null ) {
				requests.remove(header);
				errors.remove(header);
				processing.remove(header);
			}
			return result; 
		}
		
		synchronized Throwable getError(Header header) {
			Throwable result = errors.remove(header);
			if ( result!=null ) {
				requests.remove(header);
				responses.remove(header);
				processing.remove(header);
			}
			return result; 
		}
		
		synchronized void remove(Header header) {
			requests.remove(header);
			responses.remove(header);
			errors.remove(header);
			processing.remove(header);
		}
		
		/**
		 * Returns true only when the request was still unsent, and drops it so the sender skips
		 * it.
		 */
		synchronized boolean timeout(Header header) {
			return requests.remove(header)!=null;
		}
		
	}
	
}
