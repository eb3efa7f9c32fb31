/*
 * Implements a lock kept in a ZooKeeper directory: each attempt adds an ephemeral sequential y
 * node and a persistent x node with the same name after the first letter, and the candidate with
 * the lowest sequence number owns the lock. An x node whose paired y node is gone still blocks
 * others until the validUntil time encoded in its data, so a lock can outlive the session that
 * took it. A y node without its x counts as active for five minutes past its encoded date. lock,
 * getLockedInfo, isLocked and the static cleanup methods all list the children, delete orphan
 * nodes found expired or undecodable, and pair nodes by swapping the leading letter, while
 * encodeData and decodeData define the binary record every node carries.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.LockStats;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UTFDataFormatException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance tracks at most one attempt through id and sessionNode; lock leaves both nodes in
 * place when it reports another owner, so they stay queued until unlock, breakLock or a retry
 * inside lock removes them.
 */
public class ZooPersistentLock {
	private static final Logger log = LoggerFactory.getLogger(ZooPersistentLock.class);

	private static final boolean TRACE_LOG = false;

	private final ZooKeeperClient client;
	private final String dir;
	private final AtomicBoolean closed = new AtomicBoolean(false);

	/**
	 * Full path of this instance's persistent x node, or null when none exists.
	 */
	private String id;
	/**
	 * Full path of this instance's ephemeral y node; its sequence suffix decides the queue
	 * position.
	 */
	private String sessionNode;
	/**
	 * Local name of the x node, derived from sessionNode in lock.
	 */
	private String xPrefix;

	/**
	 * Process-wide counter in the y prefix, so concurrent attempts within one session get distinct
	 * prefixes, which createY relies on to find its own node after a connection loss.
	 */
	private static final AtomicLong COUNTER = new AtomicLong();

	private static final String ROOT_METRICS = "profiling.lock";
	private static final String INTRENAL_METRICS = ROOT_METRICS + ".internal";

	private static final boolean USE_GZIP = true;

	public ZooPersistentLock(ZooKeeperClient client, String dir) {
		this.client = client;
		this.dir = dir;
	}

	protected void checkClosed() {
		if (closed.get())
			throw new IllegalStateException("closed");
	}

	/**
	 * Runs once; later calls do nothing. Only the y node is deleted, so this instance's x node, if
	 * any, stays behind and other clients treat it as held until the validUntil in its data.
	 * Removing dir succeeds only when no children remain, otherwise the directory is left in
	 * place.
	 */
	public void close() throws KeeperException, InterruptedException {
		if (!closed.getAndSet(true)) {
			if (sessionNode != null) {
				try {
					client.delete(sessionNode);
				} catch (KeeperException.NoNodeException ignored) {
				}
				sessionNode = null;
			}
			try {
				client.delete(dir);
			} catch (KeeperException.NoNodeException ignored) {
			} catch (KeeperException.NotEmptyException ignored) {
			}
		}
	}

	/**
	 * Escapes '$', '\\', '/' and '.' into two-character sequences starting with '$', so the name
	 * forms a single path element; '$' is doubled first so the later escapes stay distinguishable,
	 * e.g. a.b/c becomes a$-b$2c.
	 */
	public static String prepareLockName(Object lockName) {
		return String.valueOf(lockName).replace("$", "$$").replace("\\", "$1").replace("/", "$2").replace(".", "$-");
	}

	/**
	 * Replaces each escape with its character in the reverse order of prepareLockName, so a$-b$2c
	 * becomes a.b/c; used only to label entries in getLockList.
	 */
	private static String getLockName(String lockName) {
		return lockName.replace("$-", ".").replace("$2", "/").replace("$1", "\\").replace("$$", "$");
	}

	/**
	 * Creates the given path and any missing parents as persistent nodes.
	 */
	public static void init(ZooKeeperClient client, String dir) throws KeeperException, InterruptedException {
		ZooUtil.ensurePersistentPathExists(client, dir);
	}

	/**
	 * Runs cleanExpiredLock over every lock directory under root; a missing root means there is
	 * nothing to clean.
	 */
	public static void cleanExpiredLocks(ZooKeeperClient client, String root) throws KeeperException, InterruptedException {
		List<String> names;
		try {
			names = client.getChildren(root);
		} catch (KeeperException.NoNodeException e) {
			return;
		}
		for (String localName : names) {
			String name = root + "/" + localName;
			cleanExpiredLock(client, name, localName);
		}
	}

	/**
	 * Sweeps one lock directory in two passes, then tries to remove the directory, which ZooKeeper
	 * refuses while any child survives. Both passes check pairing against the child list read at
	 * the start, so a y node whose x was deleted in the first pass still counts as paired in the
	 * second. lockName is used only for logging.
	 */
	protected static void cleanExpiredLock(ZooKeeperClient client, String dir, String lockName) throws KeeperException, InterruptedException {
		List<String> names;
		try {
			names = client.getChildren(dir);
		} catch (KeeperException.NoNodeException e) {
			return;
		}
		for (String localName : names) {
			if (!localName.startsWith("x"))
				continue;
			String name = dir + "/" + localName;
			// Pairing rule shared by every scan: the y node has the x node's name after the first
			// character.
			String sessionNodeName = "y" + localName.substring(1);
			if (!names.contains(sessionNodeName)) {
				if (log.isDebugEnabled())
					log.debug("node without session detected: " + name);
				byte[] nodeData;
				try {
					nodeData = client.getData(name);
				} catch (KeeperException.NoNodeException e) {
					continue;
				}
				Data nodeInfo;
				nodeInfo = decodeData(nodeData);
				// An x node with a y partner is never read; an orphan is kept only while its
				// validUntil lies in the future.
				if (null != nodeInfo && nodeInfo.date > System.currentTimeMillis()) // still valid
					continue;
				if (nodeInfo != null) {
					if (log.isDebugEnabled())
						log.debug(String.format("delete not alive node: %s, expired %s", name, new Date(nodeInfo.date).toString()));
				} else {
					log.warn(String.format("delete not alive node: %s, invalid", name));
				}
				try {
					client.delete(name);
				} catch (KeeperException.NoNodeException e) {
				}
			}
		}
		for (String localName : names) {
			if (!localName.startsWith("y"))
				continue;
			String xLocalName = "x" + localName.substring(1);
			if (names.contains(xLocalName)) // good
				continue;
			String name = dir + "/" + localName;
			byte[] nodeData;
			try {
				nodeData = client.getData(name);
			} catch (KeeperException.NoNodeException e) {
				continue;
			}
			Data sessionInfo;
			sessionInfo = decodeData(nodeData);
			// A lone y node is kept for five minutes past its encoded date, e.g. a date of 10:00
			// keeps it until 10:05.
			if (null != sessionInfo && (sessionInfo.date + TimeUnit.MINUTES.toMillis(5)) > System.currentTimeMillis()) // active...
				continue;
			if (sessionInfo != null) {
				if (log.isDebugEnabled())
					log.debug(String.format("delete not alive session node: %s, expired %s", name, new Date(sessionInfo.date).toString()));
			} else {
				log.warn(String.format("delete not alive session node: %s, invalid", name));
			}
			try {
				client.delete(name);
			} catch (KeeperException.NoNodeException ignored) {
			}
		}
		try {
			if (log.isDebugEnabled())
				log.debug(String.format("delete not alive lock: %s", lockName));
			// NotEmptyException is expected whenever a valid node remains, leaving the directory
			// in place.
			client.delete(dir);
		} catch (KeeperException.NoNodeException ignored) {
		} catch (KeeperException.NotEmptyException ignored) {
		}
	}

	/**
	 * Builds one entry per lock directory, decoding the name and unzipping the operation text.
	 * getLockedInfo may delete expired nodes as a side effect, a directory with no live candidate
	 * yields an entry whose details are all null, and a date of 0 is shown as null.
	 */
	public static List<LockStats.Lock> getLockList(ZooKeeperClient client, String root) throws KeeperException, InterruptedException, IOException {
		List<LockStats.Lock> result = new ArrayList<>();
		List<String> names;
		try {
			names = client.getChildren(root);
		} catch (KeeperException.NoNodeException e) {
			return result;
		}
		for (String localName : names) {
			String dir = root + "/" + localName;
			LockResult info = getLockedInfo(client, dir);
			result.add(new LockStats.Lock(getLockName(localName),
					info != null && info.getDate() > 0 ? new Date(info.getDate()) : null,
					info != null ? info.getUser() : null,
					info != null ? info.getHost() : null,
					info != null ? getOperation(info.getOperation()) : null,
					info != null ? info.getThreadId() : null)
			);
		}
		return result;
	}

	/**
	 * Outcome of a lock attempt or query: success means this instance owns the lock, lockedBy
	 * means another owner was found and the detail fields describe it, and both false with
	 * threadId -1 and date 0 means no owner data could be read.
	 */
	public static class LockResult {
		private final boolean success;
		private final boolean lockedBy;
		private final String user;
		private final String host;
		/**
		 * Gzip-compressed UTF-8 bytes as stored in the node; getOperation(byte[]) turns them back
		 * into text.
		 */
		private final byte[] operation;
		private final String threadUid;
		private final long threadId;
		/**
		 * The owner's validUntil in milliseconds since the epoch.
		 */
		private final long date;

		public LockResult(boolean success, boolean lockedBy, String user, String host, byte[] operation, String threadUid, long threadId, long date) {
			this.success = success;
			this.lockedBy = lockedBy;
			this.user = user;
			this.host = host;
			this.operation = operation;
			this.threadUid = threadUid;
			this.threadId = threadId;
			this.date = date;
		}

		public boolean isSuccess() {
			return success;
		}

		public boolean isLockedBy() {
			return lockedBy;
		}

		public String getUser() {
			return user;
		}

		public String getHost() {
			return host;
		}

		public byte[] getOperation() {
			return operation;
		}

		public String getThreadUid() {
			return threadUid;
		}

		public long getThreadId() {
			return threadId;
		}

		public long getDate() {
			return date;
		}
	}

	/**
	 * Encodes the caller's details and runs the locking algorithm, recording a count for every
	 * call plus timing and outcome metrics. On any throwable the metric key carries the exception
	 * class in kebab case and the lower-cased message, then the throwable is rethrown unchanged. A
	 * null result, which only the crowded-directory shortcut can produce, becomes the both-false
	 * result.
	 */
	public LockResult lock(long validUntil, String user, String operation, String host, String threadUid, long threadId) throws KeeperException, InterruptedException, IOException {
		checkClosed();
		long startTimeInMillis = System.currentTimeMillis();
		boolean success = false;
		Metrics.get().event(INTRENAL_METRICS + ".lock.all");
		LockResult result;
		try {
			result = lock(encodeData(validUntil, user, operation, host, threadUid, threadId));
			success = true;
		} catch (Throwable t) {
			// For example a NoNodeException puts no-node-exception into the key.
			Metrics.get().timingAndEvent(INTRENAL_METRICS + ".lock.fail." + getLabel(MiscUtil.getSimpleClassName(t.getClass())) +
					(TextUtil.isBlank(t.getMessage()) ? "" : " - " + Metrics.key(t.getMessage().toLowerCase()) + "!"), startTimeInMillis);
			log.error("an unexpected error has occurred", t);
			throw t;
		} finally {
			Metrics.get().timing(INTRENAL_METRICS + ".lock.all", startTimeInMillis);
			Metrics.get().timingAndEvent(INTRENAL_METRICS + (success ? ".lock.success" : ".lock.fail"), startTimeInMillis);
		}
		if (null == result)
			log.error("an unexpected result for lock " + id);
		return result != null ? result : new LockResult(false, false, null, null, null, null, -1, 0);
	}

	/**
	 * Converts a camel-case class name to lower kebab case, adding '-' before an upper-case letter
	 * that follows lower-case letters or that starts a word after an acronym. NoNodeException
	 * gives no-node-exception; IOException gives io-exception, because O is followed by an
	 * upper-case E and gets no dash.
	 */
	private static String getLabel(String camel) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0, lowerRun = 0; i < camel.length(); i++) {
			char c = camel.charAt(i);
			if (Character.isUpperCase(c)) {
				if (i > 0 && (lowerRun > 0 || 0 == lowerRun && i + 1 < camel.length() && Character.isLowerCase(camel.charAt(i + 1))))
					sb.append('-');
				sb.append(Character.toLowerCase(c));
				lowerRun = 0;
			} else {
				sb.append(c);
				lowerRun++;
			}
		}
		return sb.toString();
	}

	// format "%",5,4,0,<validUntil>,<user>,<operation>,<host>,<threadUid>,<threadId>
	private static final byte[] SIGN_V5 = new byte[] {'%', 5, 4, 0};

	/**
	 * Writes the signature, validUntil, user, length-prefixed gzipped operation, host, thread uid
	 * and thread id in that order. Null strings are stored as empty, so decoding returns an empty
	 * string rather than null for them; writeUTF throws UTFDataFormatException when a string
	 * encodes to more than 65535 bytes.
	 */
	protected static byte[] encodeData(long value, String user, String operation, String host, String threadUid, long threadId) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		out.write(SIGN_V5);
		out.writeLong(value);
		out.writeUTF(user != null ? user : "");
		writeBytes(out, getOperation(operation));
		out.writeUTF(host != null ? host : "");
		out.writeUTF(threadUid != null ? threadUid : "");
		out.writeLong(threadId);
		out.flush();
		return baos.toByteArray();
	}

	/**
	 * Decoded node record; date holds the validUntil written by encodeData.
	 */
	protected static class Data {
		public long date;
		public String user;
		public byte[] operation;
		public String host;
		public String threadUid;
		public long threadId;
	}

	/**
	 * Returns null for data shorter than the four signature bytes, a different signature, or a
	 * truncated or malformed body; the scanning methods treat all three as an expired node.
	 */
	protected static Data decodeData(byte[] data) {
		try {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		byte[] sign = new byte[SIGN_V5.length];
		// read returns fewer bytes, or -1 for empty data, and either fails this length check.
		if (in.read(sign) != sign.length)
			return null;
		if (!Arrays.equals(SIGN_V5, sign))
			return null;
		Data decoded = new Data();
		decoded.date = in.readLong();
		decoded.user = in.readUTF();
		decoded.operation = readBytes(in);
		decoded.host = in.readUTF();
		decoded.threadUid = in.readUTF();
		decoded.threadId = in.readLong();
		return decoded;
		} catch (IOException e) {
			log.warn("an unexpected error has occurred while decode data", e);
			return null;
		}
	}

	/**
	 * The count is written as an unsigned 16-bit value; getOperation(String) rejects larger inputs
	 * beforehand, since writeShort keeps only the low 16 bits.
	 */
	private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
		final int count = bytes != null ? bytes.length : 0;
		out.writeShort(count);
		if (0 == count)
			return;
		out.write(bytes);
	}

	private static byte[] readBytes(DataInputStream in) throws IOException {
		final int count = in.readUnsignedShort();
		// A zero count decodes to null, matching what encodeData writes for a missing or empty
		// operation.
		if (0 == count)
			return null;
		final byte[] bytes = new byte[count];
		in.readFully(bytes);
		return bytes;
	}

	/**
	 * Null or empty input gives null, so a lock stored without an operation reports none.
	 */
	public static String getOperation(byte[] operation) throws IOException {
		if (null == operation || 0 == operation.length)
			return null;
		return new String(GZIPUtil.gunzip(operation), StandardCharsets.UTF_8);
	}

	/**
	 * Null or empty text yields null and is stored as a zero count. The size limit applies to the
	 * compressed bytes, so a long but repetitive text can pass even when its raw UTF-8 form
	 * exceeds 65535 bytes.
	 */
	public static byte[] getOperation(String operation) throws IOException {
		if (null == operation || 0 == operation.length())
			return null;
		byte[] bytes = operation.getBytes(StandardCharsets.UTF_8);
		bytes = GZIPUtil.gzip(bytes);
		final int length = bytes.length;
		if (length > 0xffff)
			throw new UTFDataFormatException("encoded string too long: " + length + " bytes");
		return bytes;
	}

	/**
	 * Without force, deletes every x node that has no paired y node, whether or not its validUntil
	 * has passed; with force, deletes every child of dir, x or y. The directory itself is kept.
	 */
	private void specificUnlock(boolean force) throws KeeperException, InterruptedException {
		List<String> names;
		try {
			names = client.getChildren(dir);
		} catch (KeeperException.NoNodeException e) {
			return;
		}
		for (String localName : names) {
			if (!force && !localName.startsWith("x"))
				continue;
			String name = dir + "/" + localName;
			String sessionNodeName = "y" + localName.substring(1);
			if (!force && names.contains(sessionNodeName))
				continue;
			try {
				client.delete(name);
			} catch (KeeperException.NoNodeException ignored) {
			}
		}
	}

	/**
	 * Deletes this instance's own x and y nodes, if any, and clears both fields so the next lock
	 * call starts a new attempt; unlike unlock it also works after close.
	 */
	public void breakLock() throws KeeperException, InterruptedException {
		String savedId = id;
		if (id != null) {
			try {
				client.delete(id);
			} catch (KeeperException.NoNodeException ignored) {
			}
			id = null;
		}
		if (sessionNode != null) {
			try {
				client.delete(sessionNode);
			} catch (KeeperException.NoNodeException ignored) {
			}
			sessionNode = null;
		}
	}

	/**
	 * Removes this instance's nodes first, then orphan x nodes of other sessions, or every child
	 * when force is set.
	 */
	public void unlock(boolean force) throws KeeperException, InterruptedException {
		checkClosed();
		breakLock();
		specificUnlock(force);
	}

	public LockResult getLockedInfo() throws KeeperException, InterruptedException {
		return getLockedInfo(client, dir);
	}

	/**
	 * Finds the current owner without creating nodes, using the same scan as lock: orphan x nodes
	 * are deleted once expired or invalid, and y nodes without a surviving x become placeholder
	 * entries while active and are deleted otherwise. The lowest sequence wins and its data is
	 * read from the stored record or, if absent, from the node in original. Returns null when the
	 * directory is missing or no candidate remains.
	 */
	private static LockResult getLockedInfo(ZooKeeperClient client, String dir) throws KeeperException, InterruptedException {
		List<String> names;
		try {
			names = client.getChildren(dir);
		} catch (KeeperException.NoNodeException e) {
			return null;
		}
		SortedSet<ZNodeName> sortedNames = new TreeSet<>();
		SortedSet<String> sortedLocalNames = new TreeSet<>();
		for (String localName : names) {
			if (!localName.startsWith("x"))
				continue;
			String name = dir + "/" + localName;
			Data data = null;
			String sessionNodeName = "y" + localName.substring(1);
			if (!names.contains(sessionNodeName)) {
				if (log.isDebugEnabled())
					log.debug("node without session detected: " + name);
				byte[] nodeData;
				try {
					nodeData = client.getData(name);
				} catch (KeeperException.NoNodeException e) {
					continue;
				}
				data = decodeData(nodeData);
				if (null == data || data.date <= System.currentTimeMillis()) { // expired...
					if (data != null) {
						if (log.isDebugEnabled())
							log.debug(String.format("delete not alive node: %s, expired %s", name, new Date(data.date).toString()));
					} else {
						log.warn(String.format("delete not alive node: %s, invalid", name));
					}
					try {
						client.delete(name);
					} catch (KeeperException.NoNodeException e) {
					}
					continue;
				}
			}
			// data stays null for an x node with a y partner; it is read only if that node turns
			// out to own the lock.
			sortedNames.add(new ZNodeName(name, name, data));
			sortedLocalNames.add(localName);
		}
		for (String localName : names) {
			if (!localName.startsWith("y"))
				continue;
			String xLocalName = "x" + localName.substring(1);
			// Checked against x nodes that survived the first loop, unlike cleanExpiredLock, which
			// uses the raw child list.
			if (sortedLocalNames.contains(xLocalName)) // good?
				continue;
			String name = dir + "/" + localName;
			byte[] nodeData;
			try {
				nodeData = client.getData(name);
			} catch (KeeperException.NoNodeException e) {
				continue;
			}
			Data data = decodeData(nodeData);
			if (null != data && (data.date + TimeUnit.MINUTES.toMillis(5)) > System.currentTimeMillis()) { // active...
				// The placeholder sorts by the y node's sequence, which the x name copies, but its
				// data is read from the y node.
				sortedNames.add(new ZNodeName(dir + "/" + xLocalName, dir + "/" + localName, null));
				continue;
			}
			if (data != null) {
				if (log.isDebugEnabled())
					log.debug(String.format("delete not alive session node: %s, expired %s", name, new Date(data.date).toString()));
			} else {
				log.warn(String.format("delete not alive session node: %s, invalid", name));
			}
			try {
				client.delete(name);
			} catch (KeeperException.NoNodeException e) {
			}
		}
		if (sortedNames.isEmpty())
			return null;
		ZNodeName ownerName = sortedNames.first();
		Data data = ownerName.getData();
		if (null == data) {
			try {
				byte[] nodeData = client.getData(ownerName.getOriginal());
				data = decodeData(nodeData);
			} catch (KeeperException.NoNodeException e) {
			}
		}
		// A winner whose node vanished or holds undecodable data yields the both-false result
		// rather than null.
		return data != null ?
				new LockResult(false, true, data.user, data.host, data.operation, data.threadUid, data.threadId, data.date) :
				new LockResult(false, false, null, null, null, null, -1, 0);
	}

	/**
	 * Answers true as soon as it sees any y child, an x child with a paired y, or an orphan x
	 * still within its validUntil. Expired or invalid orphan x nodes met on the way are deleted;
	 * since it returns on the first match, nodes listed after it are not checked.
	 */
	public boolean isLocked() throws KeeperException, InterruptedException {
		checkClosed();
		List<String> names;
		try {
			names = client.getChildren(dir);
		} catch (KeeperException.NoNodeException e) {
			return false;
		}
		for (String localName : names) {
			if (localName.startsWith("y"))  // unknown state
				return true;
			if (localName.startsWith("x")) {
				String name = dir + "/" + localName;
				String sessionNodeName = "y" + localName.substring(1);
				if (names.contains(sessionNodeName)) // well assigned to the session
					return true;
				if (log.isDebugEnabled())
					log.debug("node without session detected: " + name);
				byte[] nodeData;
				try {
					nodeData = client.getData(name);
				} catch (KeeperException.NoNodeException e) {
					continue;
				}
				Data nodeInfo;
				nodeInfo = decodeData(nodeData);
				if (null == nodeInfo || nodeInfo.date <= System.currentTimeMillis()) { // expired...
					if (nodeInfo != null) {
						if (log.isDebugEnabled())
							log.debug(String.format("delete not alive node: %s, expired %s", name, new Date(nodeInfo.date).toString()));
					} else {
						log.warn(String.format("delete not alive node: %s, invalid", name));
					}
					try {
						client.delete(name);
					} catch (KeeperException.NoNodeException ignored) {
					}
					continue;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the x node under its exact name; if it already exists the constructed path is taken
	 * as this instance's, and a missing dir propagates as NoNodeException.
	 */
	private String createX(String prefix, final String dir, final byte[] data) throws KeeperException, InterruptedException {
		String nodeName = dir + "/" + prefix;
		try {
			return client.createPersistent(nodeName, data);
		} catch (KeeperException.NodeExistsException e) {
		}
		return nodeName;
	}

	/**
	 * Creates the ephemeral sequential y node, restoring dir and retrying whenever it is missing.
	 * After a connection loss or session expiry it returns the first child starting with the
	 * prefix; the trailing '-' keeps prefix y-5-1- from matching a node made with y-5-12-. If dir
	 * is gone or nothing matches, the original exception is rethrown.
	 */
	private String createY(String prefix, final String dir, final byte[] data) throws KeeperException, InterruptedException {
		String nodeName = dir + "/" + prefix;
		return client.executeSafe(() -> {
		try {
			while (true) {
				try {
					String id = client.createUnsafe(nodeName, data, CreateMode.EPHEMERAL_SEQUENTIAL);
					return id;
				} catch (KeeperException.NoNodeException e) {
					ZooUtil.ensurePersistentPathExists(client, dir);
				}
			}
		} catch (KeeperException.ConnectionLossException | KeeperException.SessionExpiredException e) {
			// the node may have been created before the failure: look it up by its prefix
			log.warn("failed to create ephemeral node", e);
			// Syncs dir before listing, so the children read reflect the latest state of the
			// directory.
			client.sync(dir);
			List<String> names;
			try {
				names = client.getChildren(dir);
			} catch (KeeperException.NoNodeException nne) {
				throw e;
			}
			for (String localName : names) {
				if (localName.startsWith(prefix)) {
					log.info("found ephemeral id: " + dir + "/" + localName);
					return dir + "/" + localName;
				}
			}
			throw e;
		}
		});
	}

	/**
	 * Never waits: it either returns success, or returns the current owner's details while leaving
	 * this instance's nodes queued. Any inconsistency, such as a vanished x or y node, a missing
	 * dir or an owner node that disappears before its data is read, restarts the loop, and each
	 * restart deletes and recreates both nodes, taking a new, later sequence number.
	 */
	private LockResult lock(byte[] lockData) throws KeeperException, InterruptedException {
		// with too many competing sessions report the current owner instead of queueing
		if (null == sessionNode && null == id) {
			try {
				int count = 0;
				// Only a fresh attempt counts y children; the eleventh triggers the early return,
				// whose result is null when getLockedInfo finds no candidate.
				List<String> names = client.getChildren(dir);
				for (String localName : names) {
					if (localName.startsWith("y")) {
						count++;
						if (count > 10) // too many others
							return getLockedInfo();
					}
				}
			} catch (KeeperException.NoNodeException e) {
			// we're first
			}
		}
		// attempt to lock until a lock is obtained or an error occurs
		boolean recreate = false;
		// The first pass reuses nodes left by an earlier call on this instance, keeping its queue
		// place; recreate is then set, so every later pass starts over.
		for (;;) {
			if (recreate) {
				log.warn("No children in: " + dir + " when we've just ".concat("created one! Lets recreate it..."));
				// lets force the recreation of the id
				if (id != null) {
					try {
						client.delete(id);
					} catch (KeeperException.NoNodeException ignored) {
					}
				}
				id = null;
				if (sessionNode != null) {
					try {
						client.delete(sessionNode);
					} catch (KeeperException.NoNodeException ignored) {
					}
				}
				sessionNode = null;
			} else {
				recreate = true;
			}
			// step 1: create EPHEMERAL_SEQUENTIAL y node this node will be a hint for others
			if (null == sessionNode) {
				long sessionId = client.getSessionId();
				long instanceId = COUNTER.incrementAndGet();
				// The prefix joins the session id and the counter, e.g. y-77-3-, and ZooKeeper
				// appends a ten-digit sequence such as 0000000012.
				String yPrefix = "y-" + sessionId + "-" + instanceId + "-";
				sessionNode = createY(yPrefix, dir, lockData);
				int pos = sessionNode.indexOf(yPrefix);
				if (pos < 0)
					throw new IllegalStateException("internal exception: bad node name");
				// Drops the y at pos to build the paired x name, e.g. dir/y-77-3-0000000012 gives
				// x-77-3-0000000012.
				xPrefix = "x" + sessionNode.substring(pos + 1);
			}
			// step 2: create PERSISTENT x node paired with the y node
			if (null == id) {
				try {
					id = createX(xPrefix, dir, lockData);
				} catch (KeeperException.NoNodeException e) {
					// A missing dir restarts the loop, which recreates both nodes and lets createY
					// restore dir.
					continue;
				}
			}
			// step 3: seek obsolate y and attached x nodes for deletion validate all again is our x node still present or not
			List<String> names;
			try {
				names = client.getChildren(dir);
			} catch (KeeperException.NoNodeException e) {
				continue;
			}
			// An empty list means even this instance's nodes are gone, so start over.
			if (names.isEmpty()) {
				continue;
			}
			SortedSet<ZNodeName> sortedNames = new TreeSet<>();
			SortedSet<String> sortedLocalNames = new TreeSet<>();
			boolean xFound = false;
			for (String localName : names) {
				if (!localName.startsWith("x"))
					continue;
				String name = dir + "/" + localName;
				Data nodeInfo = null;
				// This instance's own x node is always a candidate, even without data.
				if (!name.equals(id)) {
					String sessionNodeName = "y" + localName.substring(1);
					if (!names.contains(sessionNodeName)) {
						if (log.isDebugEnabled())
							log.debug("node without session detected: " + name);
						byte[] nodeData;
						try {
							nodeData = client.getData(name);
						} catch (KeeperException.NoNodeException e) {
							continue;
						}
						nodeInfo = decodeData(nodeData);
						if (null == nodeInfo || nodeInfo.date <= System.currentTimeMillis()) { // expired...
							if (nodeInfo != null) {
								if (log.isDebugEnabled())
									log.debug(String.format("delete not alive node: %s, expired %s", name, new Date(nodeInfo.date).toString()));
							} else {
								log.warn(String.format("delete not alive node: %s, invalid", name));
							}
							try {
								client.delete(name);
							} catch (KeeperException.NoNodeException e) {
							}
							continue;
						}
					}
				} else {
					xFound = true;
				}
				sortedNames.add(new ZNodeName(name, name, nodeInfo));
				sortedLocalNames.add(localName);
			}
			// The own x node is missing from the listing, so both nodes are rebuilt.
			if (!xFound)
				continue;
			// assurance we have good node
			boolean yFound = false;
			for (String localName : names) {
				if (!localName.startsWith("y"))
					continue;
				String name = dir + "/" + localName;
				if (name.equals(sessionNode)) {
					yFound = true;
					continue;
				}
				String xLocalName = "x" + localName.substring(1);
				if (sortedLocalNames.contains(xLocalName)) // good?
					continue;
				byte[] nodeData;
				try {
					nodeData = client.getData(name);
				} catch (KeeperException.NoNodeException e) {
					continue;
				}
				Data sessionInfo = decodeData(nodeData);
				if (null != sessionInfo && (sessionInfo.date + TimeUnit.MINUTES.toMillis(5)) > System.currentTimeMillis()) { // active...
					// An active y without x keeps its sequence position through a placeholder, so
					// an attempt caught between its two creates still outranks later ones.
					sortedNames.add(new ZNodeName(dir + "/" + xLocalName, dir + "/" + localName, null));
					log.debug("add spirit of the " + dir + "/" + xLocalName);
					continue;
				}
				if (sessionInfo != null) {
					if (log.isDebugEnabled())
						log.debug(String.format("delete not alive session node: %s, expired %s", name, new Date(sessionInfo.date).toString()));
				} else {
					log.warn(String.format("delete not alive session node: %s, invalid", name));
				}
				try {
					client.delete(name);
				} catch (KeeperException.NoNodeException e) {
				}
			}
			// The own y node is missing from the listing, so the pair is rebuilt.
			if (!yFound)
				continue;
			if (!sortedNames.isEmpty()) {
			// step 4: the first node in sequence order owns the lock
				ZNodeName ownerName = sortedNames.first();
				String ownerId = ownerName.getName();
				// Success carries no owner details, since the caller is the owner.
				if (id.equals(ownerId)) {
					return new LockResult(true, false, null, null, null, null, -1, 0);
				}
				Data data = ownerName.getData();
				if (null == data) {
					try {
						// The owner's data is read only now; if the node vanished meanwhile the
						// loop restarts, which also recreates this instance's nodes.
						byte[] nodeData = client.getData(ownerName.getOriginal());
						data = decodeData(nodeData);
					} catch (KeeperException.NoNodeException e) {
						continue;
					}
				}
				return data != null ?
						new LockResult(false, true, data.user, data.host, data.operation, data.threadUid, data.threadId, data.date) :
						new LockResult(false, false, null, null, null, null, -1, 0);
			}
		}
	}

	public String getId() {
		return id;
	}

	/**
	 * Sort key for candidate nodes: the number after the last '-' in name. original is the node
	 * whose data describes the candidate and differs from name only for placeholders built from a
	 * lone y node.
	 */
	private static class ZNodeName implements Comparable<ZNodeName> {
		private final String name;
		private final String original;
		private final Data data;
		private int sequence = -1;

		public ZNodeName(String name, String original, Data data) {
			if (name == null) {
				throw new NullPointerException("id cannot be null");
			}
			this.name = name;
			this.original = original;
			this.data = data;
			int idx = name.lastIndexOf('-');
			if (idx >= 0) {
				// Parses the sequence suffix, e.g. 0000000012 gives 12.
				sequence = Integer.parseInt(name.substring(idx + 1));
			}
		}

		@Override
		public String toString() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			ZNodeName zNodeName = (ZNodeName) o;

			// Equality uses name only, while the sorted sets use compareTo, so two entries with
			// the same sequence count as one there.
			return name.equals(zNodeName.name);
		}

		@Override
		public int hashCode() {
			return name.hashCode();
		}

		@Override
		public int compareTo(ZNodeName that) {
			int s1 = this.sequence;
			int s2 = that.sequence;
			if (s1 == -1 && s2 == -1) {
				return this.name.compareTo(that.name);
			}
			return s1 == -1 ? 1: s2 == -1 ? -1 : s1 - s2;
		}

		public String getName() {
			return name;
		}

		public String getOriginal() {
			return original;
		}

		public Data getData() {
			return data;
		}
	}
}
