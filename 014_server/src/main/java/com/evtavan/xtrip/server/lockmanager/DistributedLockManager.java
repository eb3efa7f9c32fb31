/*
 * Hands out named locks coordinated through a ZooKeeper client, which ZooKeeperFactory provides
 * for a URL taken from the server configuration or passed in. Each getLock call builds a new
 * DistributedLock bound to this manager, through which the lock can reach the client and initLock.
 * initLock runs DistributedLock.init once per lock name, and the inited map remembers the names
 * until cleanExpiredLocks clears it. close and dispose hand the client back to the factory once.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockMantaince;
import com.evtavan.xtrip.common.lockmanager.LockStats;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistributedLockManager implements LockManager, LockMantaince, Disposable, AutoCloseable {
	private static final Logger log = LoggerFactory.getLogger(DistributedLockManager.class);

	private static final String MAIN_ZOOKEEPER_URL_PROPERTY = "zookeeper.url";
	private static final String LOCAL_ZOOKEEPER_URL_PROPERTY = "lm." + MAIN_ZOOKEEPER_URL_PROPERTY;

	/**
	 * The module-local key "lm.zookeeper.url" takes precedence over the shared "zookeeper.url". If
	 * neither is set this returns null, and the constructor then rejects it.
	 */
	private static String getURL() {
		ExtendedProperties properties = ServerConfiguration.get().getConfiguration();
		String url = properties.getProperty(LOCAL_ZOOKEEPER_URL_PROPERTY);
		if (url != null)
			return url;
		return properties.getProperty(MAIN_ZOOKEEPER_URL_PROPERTY);
	}

	/**
	 * Used as a concurrent set of names already passed to DistributedLock.init; each value is the
	 * name itself.
	 */
	private final Map<Object, Object> inited = new ConcurrentHashMap<>();

	/**
	 * close uses getAndSet on this flag, so only the first caller releases the client, even when
	 * calls race.
	 */
	protected volatile AtomicBoolean closed = new AtomicBoolean();

	/**
	 * Keeps two threads that race on the same new name from both calling DistributedLock.init.
	 */
	private final Lock INITED_LOCK = new ReentrantLock();

	private final ZooKeeperClient client;

	/**
	 * Reads the URL from configuration, so it throws IllegalArgumentException when neither
	 * property is set.
	 */
	@SuppressWarnings("unused")
	public DistributedLockManager() {
		this(getURL());
	}

	public DistributedLockManager(String url) {
		if (TextUtil.isBlank(url))
			throw new IllegalArgumentException("url not specified");
		log.info("initialize lock manager at " + url);
		// Pairs with ZooKeeperFactory.release in close.
		client = ZooKeeperFactory.getInstance(url);
		log.info("lock manager connected to " + url);
	}

	@Override
	public void close() {
		// Later calls return at once, so calling both dispose and close is harmless.
		if (closed.getAndSet(true))
			return;
		log.info("dispose lock manager at " + client.getUrl());
		ZooKeeperFactory.release(client);
		log.info("lock manager closed");
	}

	@Override
	public void dispose() {
		close();
	}
	
	public ZooKeeperClient getClient() {
		return client;
	}

	/**
	 * Double-checked: a cheap read of the concurrent map first, then a recheck under INITED_LOCK.
	 * If init throws, the name stays unrecorded and the next call retries.
	 */
	protected void initLock(Object lockName) {
		if (inited.get(lockName) != null)
			return;
		Lock lock = INITED_LOCK;
		lock.lock();
		try {
			if (inited.get(lockName) != null)
				return;
			DistributedLock.init(client, lockName);
			inited.put(lockName, lockName);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void cleanExpiredLocks() {
		// Clearing first means initLock calls DistributedLock.init again for any name used after
		// this cleanup.
		inited.clear();
		DistributedLock.cleanExpiredLocks(client);
	}

	@Override
	public NamedLock getLock(Object lockName) {
		// Returns a fresh lock object on every call; objects for equal names are distinct.
		return new DistributedLock(this, lockName, true);
	}

	@Override
	public NamedLock getLock(Object lockName, long lockPeriod) {
		return new DistributedLock(this, lockName,lockPeriod, true);
	}

	@Override
	public LockStats getStats() {
		LockStats result = new LockStats();
		// The list is read from ZooKeeper through the client on each call.
		result.getLockList().addAll(DistributedLock.getLockList(client));
		return result;
	}
}
