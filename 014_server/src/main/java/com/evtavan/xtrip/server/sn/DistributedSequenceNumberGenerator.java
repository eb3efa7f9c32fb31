/*
 * Hands out sequence numbers kept in ZooKeeper, one node per id under a common parent; an id joins
 * a number's prefix, designator and suffix. Each increment or assignment runs under a named lock
 * from LockUtil, reads the node after a sync, and writes the new value back in a small framed byte
 * format. Nodes that hold bare BigInteger bytes can still be read. The multi-number nextVal takes
 * a global lock and then one lock per id, and gives every id one shared value. Timings and
 * failures are reported to Metrics.
 */
package com.evtavan.xtrip.server.sn;

import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbers;
import com.evtavan.xtrip.server.lockmanager.ZooKeeperClient;
import com.evtavan.xtrip.server.lockmanager.ZooKeeperFactory;
import com.evtavan.xtrip.server.lockmanager.ZooUtil;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.zookeeper.KeeperException;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistributedSequenceNumberGenerator implements SequenceNumberGenerator {

	protected final static Logger log = LoggerFactory.getLogger(DistributedSequenceNumberGenerator.class);

	private static final boolean TRACE = true;

	private static final String SN_PATH = "/xtrip/sn/";

	private static final String GLOBAL_SN_LOCK_NAME = "GLOBAL_SN_LOCK_NAME";
	/**
	 * Per-id lock name. The id is upper-cased first, so ids that differ only in letter case share
	 * one lock.
	 */
	private static final String SN_LOCK_NAME = "SN_LOCK_%s";

	private static final String MAIN_ZOOKEEPER_URL_PROPERTY = "zookeeper.url";
	private static final String LOCAL_ZOOKEEPER_URL_PROPERTY = "sn" + "." + MAIN_ZOOKEEPER_URL_PROPERTY;

	private static final String ROOT_METRICS = "profiling.sequence-number";

	private final ZooKeeperClient client;

	/**
	 * The generator-specific sn.zookeeper.url property wins; the shared zookeeper.url is used only
	 * when it is absent.
	 */
	private static String getURL() {
		ExtendedProperties properties = ServerConfiguration.get().getConfiguration();
		String url = properties.getProperty(LOCAL_ZOOKEEPER_URL_PROPERTY);
		if (url != null) {
			return url;
		} else {
			return properties.getProperty(MAIN_ZOOKEEPER_URL_PROPERTY);
		}
	}

	public DistributedSequenceNumberGenerator() {
		this(getURL());
	}

	/**
	 * A blank url is rejected before any client is requested from ZooKeeperFactory. The client
	 * obtained here is handed back in close.
	 */
	public DistributedSequenceNumberGenerator(String url) {
		super();
		if (TextUtil.isBlank(url))
			throw new IllegalArgumentException("url not specified");
		log.info("initialize sequence number generator at " + url);
		client = ZooKeeperFactory.getInstance(url);
		log.info("sequence number generator connected to " + url);
	}

	protected volatile boolean closed = false;

	public void close() {
		if (log.isDebugEnabled())
			log.debug("close sequence number generator");
		closed = true;
		ZooKeeperFactory.release(client);
		log.info("sequence number generator closed");
	}

	/**
	 * Returns the same fixed pattern whatever number or designator is passed.
	 */
	public String getFormat(CompositeNumber compositeNumber, String designator) {
		return "0000000";
	}

	public void setFormat(String format, CompositeNumber compositeNumber, String designator) throws Exception {
		throw new UnsupportedOperationException();
	}

	/**
	 * Increments one counter under its per-id lock. A missing node yields 0; otherwise the result
	 * is the stored value plus one, e.g. stored 41 gives 42, which is written and returned. The
	 * latency metric covers the wait for the lock, inside covers the read and write, and all
	 * covers the whole call. A failure adds a fail metric before the exception is rethrown.
	 */
	public BigInteger nextVal(final CompositeNumber compositeNumber, final String designator) throws Exception {
		final String id = buildId(compositeNumber, designator);
		if (log.isDebugEnabled())
			log.debug("get next value for " + id);
		final long startTimeInMillis = System.currentTimeMillis();
		try {
			return LockUtil.lock(String.format(SN_LOCK_NAME, id.toUpperCase()), 10, TimeUnit.MINUTES,
					() -> {
						Metrics.get().timingAndEvent(ROOT_METRICS + ".single." + getKey(id) + ".latency",
								startTimeInMillis);
						final long startTimeInMillis1 = System.currentTimeMillis();
						BigInteger current = readValue(id);
						BigInteger result = current != null ? current.add(BigInteger.ONE) : BigInteger.ZERO;
						if (log.isTraceEnabled())
							log.trace("next value for " + id + " is " + result);
						writeValue(id, result);
						Metrics.get().timingAndEvent(ROOT_METRICS + ".single." + getKey(id) + ".inside",
								startTimeInMillis1);
						return result;
					}, () -> {
						throw new TimeoutException();
					});
		} catch (Throwable t) {
			// The fail key carries the exception's class name as a dashed label, plus its
			// lower-cased message when there is one. For example, a TimeoutException without a
			// message adds fail.timeout-exception.
			Metrics.get()
					.timingAndEvent(ROOT_METRICS + ".single." + getKey(id) + ".fail."
							+ getLabel(MiscUtil.getSimpleClassName(t.getClass())) + (TextUtil.isBlank(t.getMessage())
									? "" : " - " + Metrics.key(t.getMessage().toLowerCase()) + "!"),
							startTimeInMillis);
			throw t;
		} finally {
			Metrics.get().timingAndEvent(ROOT_METRICS + ".single." + getKey(id) + ".all", startTimeInMillis);
		}
	}

	/**
	 * Dots become dashes so that an id does not add extra dot-separated parts to the metric key,
	 * e.g. A.B_1_ becomes A-B_1_.
	 */
	private String getKey(String id) {
		return id.replace('.', '-');
	}

	/**
	 * Turns a CamelCase class name into lower-case words joined by dashes; l counts the
	 * non-capital characters since the last capital. A capital gets a dash before it when
	 * non-capitals precede it, or when it closes an acronym by being followed by a lower-case
	 * letter. For example, IOException gives io-exception.
	 */
	private static String getLabel(String camel) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0, l = 0; i < camel.length(); i++) {
			char c = camel.charAt(i);
			if (Character.isUpperCase(c)) {
				if (i > 0 && (l > 0 || 0 == l && i + 1 < camel.length() && Character.isLowerCase(camel.charAt(i + 1)))) {
					sb.append('-');
				}
				sb.append(Character.toLowerCase(c));
				l = 0;
			} else {
				sb.append(c);
				l++;
			}
		}
		return sb.toString();
	}

	/**
	 * Advances several counters to one common value. Each id's candidate is 0 for a missing node,
	 * or its stored value plus one, and the largest candidate is written to every id and returned.
	 * For A at 5, B at 9 and C missing, candidates 6, 10 and 0 give 10 for all three. An empty map
	 * returns 0 and writes nothing.
	 */
	public BigInteger nextVal(Map<CompositeNumber, String> compositeNumbers) throws Exception {
		Collection<String> idList = new ArrayList<>(compositeNumbers.size());
		for (Map.Entry<CompositeNumber, String> entry : compositeNumbers.entrySet()) {
			String id = buildId(entry.getKey(), entry.getValue());
			idList.add(id);
		}
		if (log.isDebugEnabled())
			log.debug("get next value for " + Arrays.toString(idList.toArray()));
		final long startTimeInMillis = System.currentTimeMillis();
		try {
			// The global lock lets only one multi-id call at a time take per-id locks, so two such
			// calls cannot each hold part of the other's locks.
			return LockUtil.lock(GLOBAL_SN_LOCK_NAME, 10, TimeUnit.MINUTES,
					() -> {
						Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.global-lock", startTimeInMillis);
						LockManager lm = LockUtil.getLockManager();
						// Locks are keyed by id, so two map entries that build the same id take
						// that lock only once.
						Map<String, NamedLock> locks = new HashMap<>(compositeNumbers.size());
						// Only locks actually acquired are recorded here, so the inner finally
						// unlocks just those. The outer finally closes every lock obtained from
						// the manager.
						Collection<NamedLock> locked = new ArrayList<>(compositeNumbers.size());
						try {
							for (String id : idList) {
								NamedLock lock = lm.getLock(String.format(SN_LOCK_NAME, id.toUpperCase()));
								locks.put(id, lock);
							}
							try {
								for (Map.Entry<String, NamedLock> entry : locks.entrySet()) {
									final long startTimeInMillis1 = System.currentTimeMillis();
									NamedLock lock = entry.getValue();
									// A lock not gained within ten minutes aborts the call; any
									// locks already held are released by the finally below.
									if (!lock.tryLock(10, TimeUnit.MINUTES)) {
										throw new TimeoutException();
									}
									locked.add(lock);
									Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.single-lock."
											+ getKey(entry.getKey()), startTimeInMillis1);
								}
								Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.latency",
										startTimeInMillis);
								final long startTimeInMillis1 = System.currentTimeMillis();
								BigInteger max = BigInteger.ZERO;
								for (String id : idList) {
									BigInteger current = readValue(id);
									max = max
											.max(current == null ? BigInteger.ZERO : current.add(BigInteger.ONE));
								}
								for (String id : idList) {
									writeValue(id, max);
								}
								if (log.isTraceEnabled())
									log.trace("next value for " + Arrays.toString(idList.toArray()) + " is " + max);
								Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.inside", startTimeInMillis1);
								return max;
							} finally {
								// Each unlock failure is logged and the loop goes on, so the
								// remaining locks are still released.
								for (NamedLock lock : locked) {
									try {
										lock.unlock();
									} catch (Throwable t) {
										log.error("error while unlock named lock: " + t.getMessage(), t);
									}
								}
							}
						} finally {
							for (NamedLock lock : locks.values()) {
								try {
									lock.close();
								} catch (Throwable t) {
									log.error("error while close named lock: " + t.getMessage(), t);
								}
							}
						}
					}, () -> {
						throw new TimeoutException();
					});
		} catch (Throwable t) {
			Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.fail."
					+ getLabel(MiscUtil.getSimpleClassName(t.getClass())) + (TextUtil.isBlank(t.getMessage()) ? ""
							: " - " + Metrics.key(t.getMessage().toLowerCase()) + "!"), startTimeInMillis);
			throw t;
		} finally {
			Metrics.get().timingAndEvent(ROOT_METRICS + ".multi.all", startTimeInMillis);
		}
	}

	/**
	 * A null value is stored as 0. The counter is replaced without being read, so the next nextVal
	 * returns the assigned value plus one.
	 */
	public void assignValue(final String id, BigInteger value) throws Exception {
		final BigInteger valueToSet = value != null ? value : BigInteger.ZERO;
		if (log.isDebugEnabled())
			log.debug("set value for " + id + " to " + value);
		// The lock name is the same per-id lock that nextVal uses.
		LockUtil.lock(String.format(SN_LOCK_NAME, id.toUpperCase()), 10, TimeUnit.MINUTES, () -> {
			writeValue(id, valueToSet);
		}, () -> {
			throw new TimeoutException();
		});
	}

	public void assignValue(String prefix, String designator, String suffix, BigInteger value) throws Exception {
		assignValue(buildId(prefix, designator, suffix), value);
	}

	/**
	 * Reads the counter under a lock named by the id itself; returns null when the node or its
	 * data is missing.
	 */
	public BigInteger getValue(final String id) throws Exception {
		return LockUtil.lock(id, 10, TimeUnit.MINUTES, () -> {
			return readValue(id);
		}, () -> {
			throw new TimeoutException();
		});
	}

	public BigInteger getValue(String prefix, String designator, String suffix) throws Exception {
		return getValue(buildId(prefix, designator, suffix));
	}

	public Map<String, BigInteger> getValues() throws Exception {
		// Drops the trailing slash to get the parent node's path.
		String nodePath = SN_PATH.substring(0, SN_PATH.length() - 1);
		Map<String, BigInteger> result = new HashMap<>();
		List<String> nodes;
		try {
			nodes = client.getChildren(nodePath);
		} catch (KeeperException.NoNodeException e) {
			return result;
		}
		for (String nodeName : nodes) {
			// Child node names are escaped, so each is turned back into an id before its value is
			// read.
			String name = extractName(nodeName);
			result.put(name, getValue(name));
		}
		return result;
	}

	private static String buildId(CompositeNumber compositeNumber, String designator) {
		return buildId(TextUtil.nonNullStr(compositeNumber.getNumberPrefix()), TextUtil.nonNullStr(designator),
				TextUtil.nonNullStr(compositeNumber.getNumberSuffix()));
	}

	/**
	 * Joins the parts with underscores, e.g. INV, 2 and X give INV_2_X. Null parts go through
	 * nonNullStr first.
	 */
	private static String buildId(String prefix, String designator, String suffix) {
		return String.format("%s_%s_%s", TextUtil.nonNullStr(prefix), TextUtil.nonNullStr(designator),
				TextUtil.nonNullStr(suffix));
	}

	// escapes characters that cannot appear in a node name; extractName reverses it
	private static String prepareName(String name) {
		// Dollar signs are doubled first, so the escapes added by the later replacements are not
		// escaped again; e.g. a.b/c becomes a$-b$2c.
		return String.valueOf(name).replace("$", "$$")
				.replace("\\", "$1")
				.replace("/", "$2")
				.replace(".", "$-");
	}

	/**
	 * Reverses prepareName, e.g. a$-b$2c gives a.b/c. A dollar sign in the last position is kept
	 * as is, and an unknown escape such as $x throws IllegalArgumentException.
	 */
	private static String extractName(String nodeName) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nodeName.length(); i++) {
			char c = nodeName.charAt(i);
			if (c == '$' && i + 1 != nodeName.length()) {
				i++;
				c = nodeName.charAt(i);
				switch (c) {
				case '$':
					sb.append("$");
					break;
				case '-':
					sb.append(".");
					break;
				case '1':
					sb.append("\\");
					break;
				case '2':
					sb.append("/");
					break;
				default:
					throw new IllegalArgumentException("Invalid node name: " + nodeName);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The sync runs first so that this client's view of the node is current before the read.
	 * Framed data is unwrapped; any other bytes are read whole as a two's-complement BigInteger.
	 */
	private BigInteger readValue(final String name) throws KeeperException, InterruptedException, TimeoutException {
		String nodePath = SN_PATH + prepareName(name);
		sync(nodePath);
		byte[] nodeData;
		try {
			nodeData = client.getData(nodePath);
		} catch (KeeperException.NoNodeException e) {
			log.trace("no node found");
			return null;
		}
		if (nodeData == null) {
			log.trace("node " + name + " data is null");
			return null;
		}
		final BigInteger result = !isValidData(nodeData) ? new BigInteger(nodeData) : getDataValue(nodeData);
		log.trace("current node " + name + " data is " + result);
		return result;
	}

	private void writeValue(final String name, final BigInteger value) throws KeeperException, InterruptedException {
		// The parent path has to exist before the child node can be created under it.
		ZooUtil.ensurePersistentPathExists(client, SN_PATH);
		log.trace("node  " + name + " data to store is " + (value != null ? value : BigInteger.ZERO));
		byte[] data = getData(value != null ? value : BigInteger.ZERO);
		String path = SN_PATH + prepareName(name);
		// ensurePersistentExists receives the data, and a false result is treated as an internal
		// error. setData then writes the value to the node.
		if (!ZooUtil.ensurePersistentExists(client, path, data)) {
			throw new IllegalStateException("Internal error: node not created");
		}
		client.setData(path, data);
		log.trace("node  " + name + " data stored");
	}

	protected void sync(String nodePath) throws InterruptedException, TimeoutException {
		log.trace("sync...");
		// Waits at most ten minutes for the sync and turns a timeout into a TimeoutException.
		if (!client.sync(nodePath, 10, TimeUnit.MINUTES)) {
			throw new TimeoutException();
		}
		log.trace("sync: released");
	}

	@Override
	public void dispose() {
		close();
	}

	/**
	 * Prepare data to store in ZooKeeper:<ol>
	 * <li>byte 0 (0x25) - data type
	 * <li>byte 1 (0x05) - data version
	 * <li>bytes 2-3 (0x02, 0x00) - header marker
	 * <li>bytes 4-5 - length of body, low byte first
	 * <li>bytes 6... - body
	 * </ol>
	 */
	protected static byte[] getData(BigInteger value) {
		// toByteArray gives the minimal two's-complement bytes. For example, 300 gives two bytes,
		// so the result is 8 bytes with 2 in byte 4, while 0 gives one byte and a 7-byte result.
		byte[] body = value.toByteArray();
		byte[] result = new byte[6 + body.length];
		result[0] = 37;
		result[1] = 5;
		result[2] = 2;
		result[3] = 0;
		result[4] = (byte) (result.length - 6);
		result[5] = 0;
		System.arraycopy(body, 0, result, 6, body.length);
		return result;
	}

	/**
	 * Checks the fixed header bytes and that the array length equals 6 plus the body length stored
	 * in bytes 4 and 5. For example, an 8-byte array with 2 and 0 there passes. Any mismatch makes
	 * readValue treat all the bytes as a bare BigInteger.
	 */
	private static boolean isValidData(byte[] data) {
		return data != null
				&& data.length >= 6
				&& data[0] == 37
				&& data[1] == 5
				&& data[2] == 2
				&& data[3] == 0
				&& data.length == 6
						+ (data[4] + (data[5] << 8));
	}

	private static BigInteger getDataValue(byte[] data) {
		// Skips the 6-byte header and reads the rest as a two's-complement BigInteger.
		byte[] result = new byte[data.length - 6];
		System.arraycopy(data, 6, result, 0, result.length);
		return new BigInteger(result);
	}

	/**
	 * Copies each stored SequenceNumbers record's lastNumber into the node for its
	 * prefix_designator_suffix id. It overwrites any value already there and takes no per-id lock,
	 * so nextVal then continues from that number plus one.
	 */
	public void migrate() throws Exception {
		log.info("starting values migration");
		SearchQuery query = new SearchQuery();
		query.getPreferredProperties().add(SequenceNumbers.Property.prefix.name());
		query.getPreferredProperties().add(SequenceNumbers.Property.designator.name());
		query.getPreferredProperties().add(SequenceNumbers.Property.suffix.name());
		query.getPreferredProperties().add(SequenceNumbers.Property.lastNumber.name());
		List<SequenceNumbers> data = AssetsStorage.get().search(SequenceNumbers.class, query).getData();
		log.info("migrating {} values", data.size());
		for (SequenceNumbers sn : data) {
			String id = buildId(sn.getPrefix(), sn.getDesignator(), sn.getSuffix());
			this.writeValue(id, new BigInteger(sn.getLastNumber()));
			log.info("migrated value {} = {}", id, sn.getLastNumber());
		}
	}

}
