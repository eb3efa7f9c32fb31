/*
 * Keeps a size-limited pool of serializable resources in ZooKeeper so several servers can share
 * it. Each resource is a child node under a per-pool root: a small record (acquired flag, expiry,
 * internal flag) plus a child holding the serialized object. Acquire, get, release and remove each
 * lock one resource node, sync and reload it, let the caller's resource manager set a new expiry,
 * and write the record back. Acquire first scans for a free node. It creates a new resource only
 * when none is free, and it reserves a slot under the pool lock when the pool is limited. Expired
 * nodes met on the way are deleted and passed to the manager's expired callback.
 */
package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.lockmanager.ZooKeeperClient;
import com.evtavan.xtrip.server.lockmanager.ZooKeeperFactory;
import com.evtavan.xtrip.server.lockmanager.ZooUtil;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.zookeeper.KeeperException;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Distributed pool manager.
 * 
 * Pool state is kept in ZooKeeper nodes under /xtrip/pools/, access to the
 * pool and to every node is guarded by named locks.
 */
public class DistributedPoolManager implements PoolManager, Disposable {
	protected final static Logger log = LoggerFactory.getLogger(DistributedPoolManager.class);
	
	private static final boolean TRACE = true;
	
	/**
	 * Every pool root is this prefix plus the escaped pool id, and resource nodes are its direct
	 * children.
	 */
	private static final String POOL_PATH = "/xtrip/pools/";
	
	/**
	 * The first name guards slot reservation for a whole pool and is keyed by the raw pool id. The
	 * second guards one resource node and is keyed by its raw uid.
	 */
	private static final String POOL_LOCK_NAME = "POOL_%s";
	private static final String POOL_RESOURCE_LOCK_NAME = "POOL_RESOURCE_%s";
	
	private static final String MAIN_ZOOKEEPER_URL_PROPERTY = "zookeeper.url";
	private static final String LOCAL_ZOOKEEPER_URL_PROPERTY = "pool.zookeeper.url";
	
	/**
	 * Serves as 10 milliseconds of margin and, multiplied by 1000, as a 10 second minimum for
	 * timeouts passed to the resource manager.
	 */
	private static final int DEFAULT_TIMEOUT = 10;
	
	/**
	 * Shared ZooKeeper connection from ZooKeeperFactory. Every node read, write, listing and sync
	 * in this class goes through it.
	 */
	protected volatile ZooKeeperClient client;

	/**
	 * Prefix of every metric key. The escaped pool id and the operation name are appended with
	 * dots.
	 */
	private static final String POOL_METRICS = "profiling.pool";

    /**
     * The pool-specific property wins when set. Otherwise the general ZooKeeper URL from server
     * configuration is used, which may also be absent.
     */
    private static String getURL() {
        ExtendedProperties conf = ServerConfiguration.get().getConfiguration();

        String url = conf.getProperty(LOCAL_ZOOKEEPER_URL_PROPERTY);
        if(url != null){
            return url;
        }

        return conf.getProperty(MAIN_ZOOKEEPER_URL_PROPERTY);
	}

	/**
	 * A missing or blank URL in configuration makes the delegated constructor throw
	 * IllegalArgumentException.
	 */
	public DistributedPoolManager() {
	    this(getURL());
	}

	public DistributedPoolManager(String url) {
		if(TextUtil.isBlank(url)) {
		    throw new IllegalArgumentException("url not specified");
		}
		
		log.info("initialize pool manager at " + url);
		
		// The client comes from a shared factory and close hands it back to that factory.
		client = ZooKeeperFactory.getInstance(url);

		log.info("pool manager connected to " + url);
	}
	
	/**
	 * Volatile so a close on one thread is seen by others.
	 */
	protected volatile boolean closed = false;

	/**
	 * Sets the closed flag before releasing the client, then logs.
	 */
	public void close() {
		if(log.isDebugEnabled()) {
			log.debug("close pool");
		}

		closed = true;

		ZooKeeperFactory.release(client);
		
		log.info("pool manager closed");
	}

	/**
	 * Disposable hook that just delegates to close.
	 */
	@Override
	public void dispose() {
		close();
	}
	
    /**
     * Returns a resource marked acquired, or throws. It first scans existing nodes and takes the
     * first free, unexpired one it can lock. Otherwise, in a limited pool, it checks the live
     * count against size, rechecks under the pool lock and leaves an internal holder node as a
     * reservation. Then createNew builds a new resource, which is stored as a new acquired node
     * under its own lock. The holder is deleted on every exit once made.
     */
    protected <R extends Identity & Serializable> R internalAcquire(PooledResourceManager<R> resourceManager, long deadline) throws Exception {
        String poolId = resourceManager.getPoolId();
        
        // Counts the attempt and starts the timer that the outer finally reports, on success and
        // on every exception.
        Metrics.get().event(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.acquire");
        long timing = System.currentTimeMillis();
        
        try {
        	// data block for node holder
        	Data<R> holderData = null;
        	
        	try {
        		// try to acquire resource
        		{
        			log.debug("internalAcquire() get resources... (pool {})", poolId);
        			DataIterator<R> resources = new DataIterator<>(poolId);
        			log.debug("internalAcquire() have got resources (pool {})", poolId);

        			// Counts live slots: acquired nodes (holder nodes included, since they are
        			// stored as acquired) and free nodes that pass the expiry check. Nodes removed
        			// as expired or gone are not counted.
        			int count = 0;
        			
        			// scan resources
        			while(resources.hasNext()) {
        				if(Thread.interrupted()) {
        					throw new InterruptedException();
        				}

        				log.debug("internalAcquire() getting data... (pool {})", poolId);
        				// Acquired nodes are only counted. Free ones are checked for expiry and
        				// then offered to acquireResource, which may still return null if another
        				// thread or server locked or took the node first.
        				Data<R> data = resources.next();
        				log.debug("internalAcquire() have got data (pool {})", poolId);

        				// is resource is acquired
        				if(data.isAcquired()) {
        					// check data fresh state
        					if(isDataExpired(resourceManager, poolId, data, deadline)) {
        						// resource is expired
        						continue;
        					}

        					// increase resource count
        					count ++;

        					// resource is acquired
        					continue;
        				}
        				
        				// check data fresh state
        				if(isDataExpired(resourceManager, poolId, data, deadline)) {
        					// resource is expired
        					continue;
        				}
        				
        				// increase resource count
        				count ++;
        				
        				// try to acquire resource
        				R resource = acquireResource(resourceManager, poolId, data, deadline);
        				// The first free node that can be taken ends the scan. This path never
        				// takes the pool lock or creates anything.
        				if(resource != null) {
        					return resource;
        				}
        			}

        			// get pool size
        			int size = resourceManager.getSize();

        			// check pool limit
        			if(isLimited(size)) {
        				// check pool limit
        				checkLimit(poolId, count, size);

        				// create pool lock
        				try(NamedLock lock = createPoolLock(poolId)) {
        					// Reached only for a limited pool whose lock-free count stayed below
        					// size. With size 3, two live nodes get here, while three already
        					// threw ExhaustedException just above.
        					log.debug("internalAcquire() pool locking... (pool {})", poolId);
        					// lock pool
        					beginLock(lock, deadline, poolId);
        					// The pool lock orders reservations across servers: each holder of it
        					// sees holder nodes made by earlier holders before deciding.
        					try {
        						// pool is locked
        						log.debug("internalAcquire() pool locked (pool {})", poolId);

        						// Syncing the pool root before listing brings this server's view
        						// up to date, so holder nodes just created elsewhere appear in the
        						// recount.
        						log.debug("internalAcquire() sync root... (pool {})", poolId);
        						// sync root
        						syncRoot(poolId, deadline);

        						// calculate resource count
        						log.debug("internalAcquire() get resources... (pool {})", poolId);
        						resources = new DataIterator<>(poolId);
        						log.debug("internalAcquire() have got resources (pool {})", poolId);
        						count = 0;
        						// The recount reads every child without expiry checks or node
        						// locks. Nodes that are expired but not yet removed still take a
        						// slot here, so this check can be stricter than the first one.
        						while(resources.hasNext()) {
        							if(Thread.interrupted()) {
        								throw new InterruptedException();
        							}

        							// get next resource
        							resources.next();
        							// increase resource count
        							count ++;
        						}

        						// check pool limit
        						checkLimit(poolId, count, size);

        						// The holder is internal, acquired and has a generated uid. While
        						// it exists, other acquirers count it as a used slot.
        						log.debug("internalAcquire() create holder data (pool {})", poolId);
        						// create holder data
        						holderData = new Data<R>(poolId);
        						holderData.setAcquired(true);
        						// The expiry is about the caller's deadline, with a 10 second
        						// floor. With deadline now+60000, max(60000-10, 10000)+10 gives
        						// now+60000. With no deadline (-1) the difference is hugely
        						// negative, so the result is now+10010.
        						holderData.setExpiredAfter(System.currentTimeMillis() + Math.max(deadline-System.currentTimeMillis()-DEFAULT_TIMEOUT, DEFAULT_TIMEOUT*1000L) + DEFAULT_TIMEOUT);
        						// The holder is created before the pool lock is released, so the
        						// next lock holder sees the reservation.
        						holderData.create();
        						log.debug("internalAcquire() holder data created (pool {})", poolId);
        					}
        					finally {
        						// Runs even when checkLimit or create throws, so the pool lock is
        						// never left held.
        						log.debug("internalAcquire() pool unlocking... (pool {})", poolId);
        						// go out from lock
        						lock.unlock();
        						log.debug("internalAcquire() pool unlocked (pool {})", poolId);
        					}
        				}
        			}
        		}

        		// create new resource
        		log.debug("internalAcquire() create new resource (pool {})", poolId);
        		// createNew runs outside the pool lock so a slow creation does not block other
        		// acquirers. The holder keeps the slot reserved meanwhile.
        		long timing2 = System.currentTimeMillis();
        		boolean success = false;
        		R resource;
        		try {
        			// With a holder, createNew gets the time left until the holder expires minus
        			// 10 ms, e.g. 60000-10 right after reserving with a 60 second deadline.
        			// Without one, the same floor formula as the holder expiry is applied, e.g.
        			// 10010 ms with no deadline.
        			resource = resourceManager.createNew((holderData == null) ? Math.max(deadline-System.currentTimeMillis()-DEFAULT_TIMEOUT, DEFAULT_TIMEOUT*1000L) + DEFAULT_TIMEOUT : holderData.getExpiredAfter() - System.currentTimeMillis() - DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        			success = true;
        		}
        		catch(TimeoutException e) {
        			// A timeout is counted under its own key and rethrown. The finally block still
        			// records it as a failure.
        			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.create-new.timeout", timing2);
        			throw e;
        		}
        		finally {
        			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.create-new.all", timing2);
        			if(success) {
            			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.create-new.success", timing2);
        			}
        			else {
            			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.create-new.fail", timing2);
        			}
        		}
        		if(log.isDebugEnabled()) {
            		log.debug("internalAcquire() new resource created (uid {}, pool {})", resource.getUid(), poolId);
        		}

        		// new resource is acquired for this acquire operation
        		Data<R> data = new Data<R>(poolId, resource.getUid());
        		data.setAcquired(true);
        		// set expired after value by resource manager
        		if(log.isDebugEnabled()) {
        			log.debug("internalAcquire() resource manager acquiring... (uid {}, pool {})", resource.getUid(), poolId);
        		}
        		// acquired() returns the absolute expiry stored in the record. It is given the
        		// time left to the deadline but never under 10 seconds: 10000 ms with no deadline,
        		// 25000 ms for a deadline 25 s away.
        		data.setExpiredAfter(resourceManager.acquired(resource, Math.max(deadline-System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS));
        		if(log.isDebugEnabled()) {
        			log.debug("internalAcquire() resource manager acquire done (uid {}, pool {})", resource.getUid(), poolId);
        		}
        		// check for resource none expired after setting limit
        		if(data.isExpired()) {
        			// resource manager return date before current date
        			log.error("internalAcquire() initially expired entry was created in pool {}", poolId);
        			// A returned time at or before now fails the whole acquire. A value of 0 or
        			// less never counts as expired and is accepted as no expiry.
        			throw Xeption.forEndUser("initially expired entry was created in pool {0}", poolId);
        		}
        		// create node lock
        		try(NamedLock lock = data.createLock()) {
        			// lock new data
        			if(log.isDebugEnabled()) {
        				log.debug("internalAcquire() new data locking... (uid {}, pool {})", resource.getUid(), poolId);
        			}
        			// The node lock, waited for up to the caller's deadline, keeps the
        			// lock-guarded paths (acquireResource, isDataExpired, get, release, remove)
        			// off this node while its record exists but its resource child does not yet.
        			beginLock(lock, deadline, poolId);
        			try {
        				// create flag
        				boolean created = false;
        				// The record is written first and the serialized resource second. If
        				// either write throws, created stays false and the finally block deletes
        				// the node, so no half-built entry is left in the pool.
        				try {
        					if(log.isDebugEnabled()) {
        						log.debug("internalAcquire() new data locked (uid {}, pool {})", resource.getUid(), poolId);
        						log.debug("internalAcquire() create new data (uid {}, pool {})", resource.getUid(), poolId);
        					}
        					// create empty data for future modify
        					data.create();
        					if(log.isDebugEnabled()) {
        						log.debug("internalAcquire() uploading resource... (uid {}, pool {})", resource.getUid(), poolId);
        					}
        					// upload created resource
        					data.setResource(resource);
        					// data is posted
        					created = true;
        					if(log.isDebugEnabled()) {
        						log.debug("internalAcquire() resource uploaded (uid {}, pool {})", resource.getUid(), poolId);
        					}
        				}
        				finally {
        					if(!created) {
        						// if data was not created by some error, remove it from pool
        						log.error("unable to create pool node (uid {}, pool {})", resource.getUid(), poolId);
        						// Deletion happens while the node lock is still held.
        						data.remove();
        					}
        				}
        			}
        			finally {
        				// Runs even when writing fails, after the partial node has been removed.
        				if(log.isDebugEnabled()) {
        					log.debug("internalAcquire() new data unlocking... (uid {}, pool {})", resource.getUid(), poolId);
        				}
        				// go out from new data lock
        				lock.unlock();
        				if(log.isDebugEnabled()) {
        					log.debug("internalAcquire() new data unlocked (uid {}, pool {})", resource.getUid(), poolId);
        				}
        			}
        		}
        		if(log.isDebugEnabled()) {
        			log.debug("internalAcquire() create new data successed (uid {}, pool {})", resource.getUid(), poolId);
        		}
        		return resource;
        	}
        	finally {
        		// The holder is made only for a limited pool, and this runs on every exit once it
        		// exists, including a failed createNew. On success the real node already exists
        		// when the holder is deleted, so the live count does not drop in between.
        		if(holderData != null) {
        			// clear pool node
        			holderData.remove();
        		}
        	}
        }
        finally {
        	// Reports the total time of this attempt, whether it returned or threw.
        	Metrics.get().timing(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.acquire", timing);
        }
    }
	
	/**
	 * Brings this server's ZooKeeper view of the pool root up to date before the caller lists its
	 * children. A deadline of 0 or less means no deadline for the sync.
	 */
	public void syncRoot(String poolId, long deadline) throws InterruptedException, TimeoutException {
		// get pool path
		String rootPath = POOL_PATH + prepareName(poolId);
	    // sync node
        sync(rootPath, deadline, POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.sync-root");
	}
	
	/**
	 * A size of zero or less, or Integer.MAX_VALUE, means the pool is unbounded, so no count check
	 * or holder node is used. For example, 5 is limited and 0 is not.
	 */
	private boolean isLimited(int size) {
		return size > 0 && size != Integer.MAX_VALUE;
	}
	
	/**
	 * Throws when the live count has reached size: a count of 4 with size 4 is exhausted, a count
	 * of 3 is not. acquire catches this ExhaustedException to decide whether to retry.
	 */
	private void checkLimit(String poolId, int count, int size) throws ExhaustedException {
		if(count >= size) {
			// pool is exhausted
			log.error("checkLimit() pool {} is exhausted, size is {}", poolId, size);
			Metrics.get().event(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.exhausted");
			throw new ExhaustedException(Xeption.forEndUser("pool {0} is exhausted, size is {1}", poolId, size));
		}
	}
	
	/**
	 * With a positive deadline, it waits only for the time left until it and throws
	 * TimeoutException if the lock is not obtained. With no deadline it blocks until locked or
	 * interrupted. On a normal return the caller owns the lock and must unlock it.
	 */
	private void beginLock(NamedLock lock, long deadline, String poolId) throws InterruptedException, TimeoutException {
		if(deadline > 0) {
			if(log.isDebugEnabled() && log.isDebugEnabled()) {
				log.debug("try to lock... (lock {}, pool {})", lock.getName(), poolId);
			}
			if(!lock.tryLock(deadline-System.currentTimeMillis(), TimeUnit.MILLISECONDS)) {
				if(log.isDebugEnabled()) {
					log.error("timeout (lock {}, pool {})", lock.getName(), poolId);
				}
				throw new TimeoutException();
			}
		}
		else {
			if(log.isDebugEnabled()) {
				log.debug("beginLock() lock... (lock {}, pool {})", lock.getName(), poolId);
			}
			lock.lockInterruptibly();
		}
		if(log.isDebugEnabled()) {
			log.debug("locked (lock {}, pool {})", lock.getName(), poolId);
		}
	}
	
	/**
	 * Non-blocking form used by the scan. It gives the lock 1 ms and reports false instead of
	 * waiting, so a node busy in another operation is skipped rather than stalling the whole pass.
	 */
	private boolean beginLock2(NamedLock lock, String poolId) throws InterruptedException {
		if(log.isDebugEnabled() && log.isDebugEnabled()) {
			log.debug("try to lock... (lock {}, pool {})", lock.getName(), poolId);
		}
		if(!lock.tryLock(1, TimeUnit.MILLISECONDS)) {
			return false;
		}
		if(log.isDebugEnabled()) {
			log.debug("locked (lock {}, pool {})", lock.getName(), poolId);
		}
		return true;
	}
	
	/**
	 * Tells the scan whether to leave a node out of the live count. Only nodes whose iterator
	 * snapshot looks expired are locked, reloaded and, if still expired, deleted through
	 * checkResourceExpired. A node whose lock is busy is reported as not expired and so still
	 * counts as live.
	 */
	private <R extends Identity & Serializable> boolean isDataExpired(PooledResourceManager<R> resourceManager, String poolId, Data<R> data, long deadline) throws Exception {
		if(!data.isExpired()) {
			return false;
		}
		
		// create node lock
		try(NamedLock lock = data.createLock()) {
			if(log.isDebugEnabled()) {
				log.debug("isDataExpired() data locking... (uid {}, pool {})", data.getUid(), poolId);
			}
			if(!beginLock2(lock, poolId)) {
				return false;
			}
			try {
				if(log.isDebugEnabled()) {
					log.debug("isDataExpired() data locked (uid {}, pool {})", data.getUid(), poolId);
				}
				
				// reload node data
				if(!data.upToDate(deadline)) {
					// node is removed
					return true;
				}
				if(log.isDebugEnabled()) {
					log.debug("isDataExpired() data validated (uid {}, pool {})", data.getUid(), poolId);
				}

				// After the reload, a vanished node counts as expired. Otherwise
				// checkResourceExpired tests the fresh expiry again, since another server may have
				// extended it after the snapshot was taken.
				return (!data.exists()) || (checkResourceExpired(resourceManager, poolId, data, deadline));
			}
			finally {
				if(log.isDebugEnabled()) {
					log.debug("isDataExpired() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
				}
				lock.unlock();
				if(log.isDebugEnabled()) {
					log.debug("isDataExpired() data locked (uid {}, pool {})", data.getUid(), poolId);
				}
			}
		}
	}
	
	/**
	 * Call it with the node lock held and fresh data loaded. When the record is expired it reads
	 * the resource, deletes the node and passes the resource to the manager's expired callback. It
	 * returns true in every expired case, even when the resource child was missing or unreadable.
	 * Otherwise it returns false without touching ZooKeeper.
	 */
	private <R extends Identity & Serializable> boolean checkResourceExpired(PooledResourceManager<R> resourceManager, String poolId, Data<R> data, long deadline) throws Exception {
		// get expired flag
		if(!data.isExpired()) {
			// resource is not expired
			return false;
		}
        Metrics.get().event(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.expired");
		
		// get resource object
		if(log.isDebugEnabled()) {
			log.debug("checkResourceExpired() get resource (uid {}, pool {})", data.getUid(), poolId);
		}
        // The resource is read before the node is deleted, because it lives in a child of that
        // node.
        R resource = data.getResource(deadline);
        
		// remove data from pool
		if(log.isDebugEnabled()) {
			log.debug("checkResourceExpired() remove data (uid {}, pool {})", data.getUid(), poolId);
		}
        data.remove();

        if(null == resource) {
        	// no resource object exist in zookeeper
        	log.error("empty pool node detected (uid {}, pool {})", data.getUid(), poolId);
        	return true;
        }
        
        // resource is expired
		if(log.isDebugEnabled()) {
			log.debug("checkResourceExpired() resource manager expired... (uid {}, pool {})", data.getUid(), poolId);
		}
        long timing = System.currentTimeMillis();
        try {
			// The callback gets at least 10 seconds. If it throws, the node is already gone.
			resourceManager.expired(resource, Math.max(deadline - System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS);
        }
        finally {
        	Metrics.get().timing(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.expired", timing);
        }
		if(log.isDebugEnabled()) {
			log.debug("checkResourceExpired() resource manager expired done (uid {}, pool {})", data.getUid(), poolId);
		}
        return true;
	}
	
	/**
	 * Tries to take one free node without waiting for its lock. It returns null when the node is
	 * busy, vanished, acquired after reload, expired, or has no readable resource. Otherwise it
	 * marks the node acquired with the manager's new expiry and returns the deserialized resource.
	 * Only the record is rewritten, not the resource child.
	 */
	private <R extends Identity & Serializable> R acquireResource(PooledResourceManager<R> resourceManager, String poolId, Data<R> data, long deadline) throws Exception {
		// This check on the iterator snapshot avoids a lock attempt for nodes already known to be
		// taken. The flag is checked again after reloading.
		if(data.isAcquired()) {
			return null;
		}
		// create node lock
		try(NamedLock lock = data.createLock()) {
			if(log.isDebugEnabled()) {
				log.debug("acquireResource() data locking... (uid {}, pool {})", data.getUid(), poolId);
			}
			if(!beginLock2(lock, poolId)) {
				return null;
			}
			try {
				if(log.isDebugEnabled()) {
					log.debug("acquireResource() data locked (uid {}, pool {})", data.getUid(), poolId);
				}
				
				// reload node data
				if(!data.upToDate(deadline)) {
					// node is absent
					return null;
				}
				if(log.isDebugEnabled()) {
					log.debug("acquireResource() data validated (uid {}, pool {})", data.getUid(), poolId);
				}
				
				// check acquired flag
				if(data.isAcquired()) {
					// resource is acquired
					return null;
				}
				
				if(!data.exists()) {
					return null;
				}
				
				// check for expired
				if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
					return null;
				}

				// get resource object
				if(log.isDebugEnabled()) {
					log.debug("acquireResource() get resource... (uid {}, pool {})", data.getUid(), poolId);
				}
		        R resource = data.getResource(deadline);
		        if(null == resource) {
		        	// no resource object exist in zookeeper, remove node
		        	log.error("empty pool node detected (uid {}, pool {})", data.getUid(), poolId);
		        	data.remove();
		        	return null;
		        }
		        
		        // update use time
		        log.debug("acquireResource() resource manager acquired... (pool {})", poolId);
		        // acquired() may lengthen or shorten the lifetime. The returned time is tested
		        // right after, so a past value removes the node instead of handing it out.
		        data.setExpiredAfter(resourceManager.acquired(resource, Math.max(deadline - System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS));
		        log.debug("acquireResource() resource manager acquired done (pool {})", poolId);
		        // check on expired after update
				if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
					return null;
				}

				// set acquired flag
		        data.setAcquired(true);
		        if(log.isDebugEnabled()) {
					log.debug("acquireResource() update data... (uid {}, pool {})", data.getUid(), poolId);
		        }
		        // Writing the record with the flag set is what makes the take visible to other
		        // servers. The node lock is released only after this write.
		        data.update();
		        if(log.isDebugEnabled()) {
					log.debug("acquireResource() resource acquired (uid {}, pool {})", data.getUid(), poolId);
		        }

		        return resource;
			}
			finally {
				if(log.isDebugEnabled()) {
					log.debug("acquireResource() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
				}
				lock.unlock();
				if(log.isDebugEnabled()) {
					log.debug("acquireResource() data unlocked (uid {}, pool {})", data.getUid(), poolId);
				}
			}
		}
	}
	
	/**
	 * Acquire resource from pool.
	 * 
	 * @return resource object
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager) throws Exception {
        // A zero time with no unit means no deadline, so this call waits for a slot for as long as
        // it takes.
        return acquire(resourceManager, 0, null);
	}
	
	/**
	 * Shared source of jitter for the retry sleep in acquire.
	 */
	private static final Random RANDOM = new Random();
	
	/**
	 * Acquire resource from pool.
	 * 
	 * @param time time value to wait for
	 * @param unit unit of time
	 * @return resource object
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// Calls internalAcquire again after each ExhaustedException until a resource is returned.
		// Exhaustion is rethrown only once a given deadline has passed. Any other failure,
		// including a lock or sync TimeoutException, ends the call at once.
		String poolId = resourceManager.getPoolId();

        Metrics.get().event(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".acquire.all");
		long timing = System.currentTimeMillis();
		
		boolean success = false;
		
		// The deadline is in absolute milliseconds: 30 SECONDS at time now gives now+30000. A time
		// of 0 or less gives -1, which every helper treats as no deadline, and then unit is never
		// read.
		try {
			// resource object
			R resource = null;
			
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;

			// try to acquire resource from pool
			while(true) {
				if(Thread.interrupted()) {
					throw new InterruptedException();
				}
				try {
					// acquire resource from pool
					resource = internalAcquire(resourceManager, deadline);
					if(resource != null) {
						// resource acquired
						break;
					}
				}
				catch(final ExhaustedException e) {
					Metrics.get().event(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".acquire.exhausted");
					// With a deadline of -1 the first test fails, so an exhausted pool is retried
					// with no limit.
					if(deadline > 0 && deadline < System.currentTimeMillis()) {
						// pool exhausted
						throw e;
					}
				}

				// Between attempts the thread sleeps 500 to 999 ms, at random, so servers that
				// retry together spread out their scans.
				if(log.isDebugEnabled()) {
					log.debug("acquire() wait... (pool {})", poolId);
				}
				// wait some time
				Thread.sleep(500 + RANDOM.nextInt(500));
			}
			
			// resource acquired
			success = true;
			return resource;
		}
		finally {
			// Overall time is always recorded, then split into success or fail by whether a
			// resource was returned.
			Metrics.get().timing(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".acquire.all", timing);
			if(success) {
				Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".acquire.success", timing);
			}
			else {
				Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".acquire.fail", timing);
			}
		}
	}

	/**
	 * Get resource from the pool by UID.
	 * 
	 * @param resourceUid UID of resource
	 * @return resource object
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager) throws Exception {
        return get(resourceUid, resourceManager, 0, null);
	}

	/**
	 * Get resource from the pool by UID.
	 * 
	 * @param resourceUid UID of resource
     * @param time time value to wait for
     * @param unit unit of time
	 * @return resource object
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// Returns the stored resource only when the node exists, is not a holder, is unexpired and
		// is currently acquired; touched() then supplies a new expiry that is written back. A
		// free, missing, expired or empty node yields null, and expired or empty ones are deleted
		// along the way. Passing a holder node's uid throws IllegalArgumentException.
		String poolId = resourceManager.getPoolId();

        long timing = System.currentTimeMillis();
        
		try {
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;

	        // create pool node
			Data<R> data = new Data<R>(poolId, resourceUid);
			// create node lock
	        try(NamedLock lock = data.createLock()) {
		        if(log.isDebugEnabled()) {
					log.debug("get() data locking... (uid {}, pool {})", data.getUid(), poolId);
		        }
				// lock node
		        beginLock(lock, deadline, poolId);
		        try {
		        	
			        if(log.isDebugEnabled()) {
						log.debug("get() data locked (uid {}, pool {})", data.getUid(), poolId);
			        }
			        
					// reload node data
					if(!data.upToDate(deadline)) {
						// node is absent
						return null;
					}
					if(log.isDebugEnabled()) {
						log.debug("get() data validated (uid {}, pool {})", data.getUid(), poolId);
					}

		        	// check node is exist
		        	if(!data.exists()) {
		        		return null;
		        	}
		        	
		        	// check node is not service node
		        	if(data.isInternal()) {
		        		throw new IllegalArgumentException();
		        	}
		        	
		        	if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
		        		return null;
		        	}

		        	// check acquired flag
		        	if(!data.isAcquired()) {
		        		// not the acquired resource
		        		return null;
		        	}

		        	if(log.isDebugEnabled()) {
		        		log.debug("get() get resource... (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        	// The record was reloaded under the lock just above, so this read matches the
		        	// state the checks used.
		        	R resource = data.getResource(deadline);
		        	if(null == resource) {
		        		// no resource object exist in zookeeper, remove node
		            	log.error("empty pool node detected (uid {}, pool {})", data.getUid(), poolId);
		            	data.remove();
		            	return null;
		        	}
		        	
		        	if(log.isDebugEnabled()) {
						log.debug("get() resource manager touching... (uid {}, pool {})", data.getUid(), poolId);
		        	}
					// touched() gets at least 10 seconds and its returned time replaces the stored
					// expiry. The expiry is checked again right after, so a past value deletes the
					// node and returns null.
					long timing2 = System.currentTimeMillis();
					try {
						// update resource use time
						data.setExpiredAfter(resourceManager.touched(resource, Math.max(deadline-System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS));
					}
					finally {
            			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.touched", timing2);
					}
		        	if(log.isDebugEnabled()) {
						log.debug("get() resource manager touched (uid {}, pool {})", data.getUid(), poolId);
		        	}
					
					// check expired state
					if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
						return null;
					}
					
					// update data
		            if(log.isDebugEnabled()) {
			            log.debug("get() update data... (uid {}, pool {})", data.getUid(), poolId);
		            }
		            // Only the record is rewritten. The resource child keeps whatever object was
		            // last stored.
		            data.update();
		            if(log.isDebugEnabled()) {
			            log.debug("get() data updated (uid {}, pool {})", data.getUid(), poolId);
		            }
					
		            return resource;
		        }
		        finally {
		        	if(log.isDebugEnabled()) {
						log.debug("get() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        	lock.unlock();
		        	if(log.isDebugEnabled()) {
						log.debug("get() data unlocked (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        }
	        }
		}
		finally {
        	Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".get", timing);
		}
	}
	
	/**
	 * Release resource from the pool by UID.
	 * 
	 * @param resourceUid UID of resource
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager) throws Exception {
		release(resourceUid, resourceManager, 0, null);
	}

	/**
	 * Release resource from the pool by UID.
	 * 
	 * @param resourceUid UID of resource
     * @param time time value to wait for
     * @param unit unit of time
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// Frees an acquired node, found by uid, using the resource copy stored in ZooKeeper. A
		// missing node or one that is not acquired is left as it is, and an expired one is deleted
		// instead. released() supplies the new expiry, and only the record is rewritten with
		// acquired cleared, so changes a caller made to its own copy are not stored.
		String poolId = resourceManager.getPoolId();

        long timing = System.currentTimeMillis();
        
        try {
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;
			
			// create pool node
			Data<R> data = new Data<R>(poolId, resourceUid);
			// create node lock
	        try(NamedLock lock = data.createLock()) {
		        if(log.isDebugEnabled()) {
					log.debug("release() data locking... (uid {}, pool {})", data.getUid(), poolId);
		        }
				// lock node
		        beginLock(lock, deadline, poolId);
		        try {
		        	
			        if(log.isDebugEnabled()) {
						log.debug("release() data locked (uid {}, pool {})", data.getUid(), poolId);
			        }
			        
					// reload node data
					if(!data.upToDate(deadline)) {
						// node is absent
						return;
					}
					if(log.isDebugEnabled()) {
						log.debug("release() data validated (uid {}, pool {})", data.getUid(), poolId);
					}

		        	// check node is exist
		        	if(!data.exists()) {
		        		return;
		        	}
		        	
		        	// check node is not service node
		        	if(data.isInternal()) {
		        		throw new IllegalArgumentException();
		        	}

		        	// check acquired flag
					if(data.isAcquired()) {
						if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
							return;
						}

						// get resource object
						if(log.isDebugEnabled()) {
							log.debug("release() get data resource... (uid {}, pool {})", data.getUid(), poolId);
						}
				        R resource = data.getResource(deadline);
				        // An acquired node without a readable resource is left unchanged: it stays
				        // acquired and is not deleted, unlike in get and acquireResource.
				        if(null == resource) {
				        	// This node didnot contain resource, but has acquired flag
				        	return;
				        }
				        
				        log.debug("release() resource manager released... (uid {}, pool {})", resource.getUid(), poolId);
						long timing2 = System.currentTimeMillis();
						try {
							// update use time
							data.setExpiredAfter(resourceManager.released(resource, Math.max(deadline-System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS));
						}
						finally {
                			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.released", timing2);
						}
	                    log.debug("release() resource manager released (uid {}, pool {})", resource.getUid(), poolId);
						
						// check expired state
						if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
							return;
						}
						
						// update resource and data
						data.setAcquired(false);
			            if(log.isDebugEnabled()) {
				            log.debug("release() update data... (uid {}, pool {})", data.getUid(), poolId);
			            }
			            // Clearing the flag and writing the record makes the node free for the
			            // next scan on any server.
			            data.update();
			            if(log.isDebugEnabled()) {
				            log.debug("release() data updated... (uid {}, pool {})", data.getUid(), poolId);
			            }
		        	}
		        }
		        finally {
		        	if(log.isDebugEnabled()) {
						log.debug("release() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        	lock.unlock();
		        	if(log.isDebugEnabled()) {
						log.debug("release() data unlocked (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        }
	        }
		}
		finally {
        	Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".release", timing);
		}
	}
	
	/**
	 * Release resource from the pool.
	 * 
	 * @param resource resource object
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager) throws Exception {
		release(resource, resourceManager, 0, null);
	}
	
	/**
	 * Release resource from the pool.
	 * 
	 * @param resource resource object
     * @param time time value to wait for
     * @param unit unit of time
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// Works like the uid form but hands the caller's own object to released(). It also stores
		// that object as the new resource child before clearing the acquired flag, so state the
		// caller changed is kept in the pool. Here the expiry is checked only after released() has
		// set the new time.
		String poolId = resourceManager.getPoolId();

        long timing = System.currentTimeMillis();
        try {
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;

			// create pool node
			Data<R> data = new Data<R>(poolId, resource.getUid());
			// create node lock
	        try(NamedLock lock = data.createLock()) {
		        if(log.isDebugEnabled()) {
					log.debug("release2() data locking... (uid {}, pool {})", data.getUid(), poolId);
		        }
				// lock node
		        beginLock(lock, deadline, poolId);
		        try {
			        if(log.isDebugEnabled()) {
						log.debug("release2() data locked (uid {}, pool {})", data.getUid(), poolId);
			        }
			        
					// reload node data
					if(!data.upToDate(deadline)) {
						// node is absent
						return;
					}
					if(log.isDebugEnabled()) {
						log.debug("release2() data validated (uid {}, pool {})", data.getUid(), poolId);
					}

		            // check node is exist
		        	if(!data.exists()) {
		        		return;
		        	}
		        	
		        	// check node is not service node
		        	if(data.isInternal()) {
		        		throw new IllegalArgumentException();
		        	}

		        	// check acquired flag
					if(data.isAcquired()) {
				        log.debug("release2() resource manager released... (uid {}, pool {})", resource.getUid(), poolId);
						long timing2 = System.currentTimeMillis();
						try {
							// update use time
							data.setExpiredAfter(resourceManager.released(resource, Math.max(deadline-System.currentTimeMillis(), DEFAULT_TIMEOUT*1000L), TimeUnit.MILLISECONDS));
						}
						finally {
                			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.released", timing2);
						}
	                    log.debug("release2() resource manager released (uid {}, pool {})", resource.getUid(), poolId);
						
						// check expired state
						if(checkResourceExpired(resourceManager, poolId, data, deadline)) {
							return;
						}
						
						// upload resource to pool
						data.setResource(resource);
						// The resource child written just before this precedes the record update,
						// so the node becomes free only once the new object is stored.
						data.setAcquired(false);
						if(log.isDebugEnabled()) {
							log.debug("release2() update data... (uid {}, pool {})", data.getUid(), poolId);
						}
						data.update();
						if(log.isDebugEnabled()) {
							log.debug("release2() data updated... (uid {}, pool {})", data.getUid(), poolId);
						}
		        	}
		        }
		        finally {
		        	if(log.isDebugEnabled()) {
						log.debug("release2() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        	lock.unlock();
		        	if(log.isDebugEnabled()) {
						log.debug("release2() data unlocked (uid {}, pool {})", data.getUid(), poolId);
		        	}
		        }
	        }
        }
		finally {
        	Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".release", timing);
		}
	}

	/**
	 * Get all resources information.
	 * 
	 * @return collection of info
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> Collection<PoolManager.Info> stats(PooledResourceManager<R> resourceManager) throws Exception {
		return stats(resourceManager, 0, null);
	}
	
	/**
	 * Get all resources information.
	 * 
     * @param time time value to wait for
     * @param unit unit of time
	 * @return collection of info
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> Collection<PoolManager.Info> stats(PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// get pool Id
		String poolId = resourceManager.getPoolId();
        // Builds a snapshot of every non-holder node without locks or syncs: uid, acquired flag
        // and expiry as a Date, where an expiry of 0 shows as the epoch. Expired nodes are listed
        // too, since nothing here removes them.
        long timing = System.currentTimeMillis();
		try {
			// result
			ArrayList<PoolManager.Info> result = new ArrayList<PoolManager.Info>();

			log.debug("stats() get data... (pool {})", poolId);
			DataIterator<R> resources = new DataIterator<>(poolId);
			log.debug("stats() data where obtained (pool {})", poolId);
			while(resources.hasNext()) {
				if(Thread.interrupted()) {
					throw new InterruptedException();
				}
				Data<R> data = resources.next();

				// check node is not service node
	        	if(data.isInternal()) {
	        		continue;
	        	}

				// add information to list
				result.add(new ResourceInfo(data.getUid(), data.isAcquired(), new Date(data.getExpiredAfter())));
			}

			log.debug("stats() done (pool {})", poolId);
			return result;
		}
		finally {
            Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".stats", timing);
		}
	}
	
	/**
	 * Get all resources form pool.
	 * 
	 * @param resourceManager resource manager
	 * @return resources collection
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager) throws Exception {
		return resources(resourceManager, 0, null);
	}
	
	/**
	 * Get all resources form pool.
	 * 
	 * @param resourceManager resource manager
     * @param time time value to wait for
     * @param unit unit of time
	 * @return resources collection
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// get pool Id
		String poolId = resourceManager.getPoolId();
		
        long timing = System.currentTimeMillis();
        // Collects the deserialized object of every non-holder node, free or acquired, expired or
        // not, after a sync of each resource child bounded by the deadline. Nodes whose resource
        // is missing or unreadable are skipped. No node locks are taken.
        try {
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;

			// result
			ArrayList<R> result = new ArrayList<R>();
			
			log.debug("resources() get resources... (pool {})", poolId);
			DataIterator<R> resources = new DataIterator<>(poolId);
			log.debug("resources() get resources done (pool {})", poolId);
			while(resources.hasNext()) {
				if(Thread.interrupted()) {
					throw new InterruptedException();
				}

				Data<R> data = resources.next();
				
				// check node is not service node
	        	if(data.isInternal()) {
	        		continue;
	        	}
	        	
	        	if(log.isDebugEnabled()) {
					log.debug("resources() get data resource... (uid {}, pool {})", data.getUid(), poolId);
				}
				R resource = data.getResource(deadline);
				if(log.isDebugEnabled()) {
					log.debug("resources() have got data resource (uid {}, pool {})", data.getUid(), poolId);
				}
				if(null == resource) {
	            	// no data exist in zookeeper, continue
					continue;
	            }

	            result.add(resource);
			}

			log.debug("resources() done (pool {})", poolId);
			
			return result;
        }
		finally {
        	Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".resources", timing);
		}
	}
	
	/**
	 * Remove resource from pool.
	 * 
	 * @param resource resource to remove
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager) throws Exception {
		remove(resource, resourceManager, 0, null);
	}
	
	/**
	 * Remove resource from pool.
	 * 
	 * @param resource resource to remove
     * @param time time value to wait for
     * @param unit unit of time
	 * @throws Exception if any error occurs
	 */
	@Override
    public <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager, long time, TimeUnit unit) throws Exception {
		// get pool Id
		String poolId = resourceManager.getPoolId();
        // Deletes a resource's node under its lock without calling the resource manager, whatever
        // its acquired or expiry state. A missing node is ignored, and a holder node's uid throws
        // IllegalArgumentException.
        long timing = System.currentTimeMillis();
        try {
			// calculate deadline
			long deadline = (time > 0) ? System.currentTimeMillis()+unit.toMillis(time) : -1;

			// create pool node
			Data<R> data = new Data<R>(poolId, resource.getUid());
			// create node lock
		    try(NamedLock lock = data.createLock()) {
				if(log.isDebugEnabled()) {
					log.debug("remove() data locking... (uid {}, pool {})", data.getUid(), poolId);
				}
				// lock node
		        beginLock(lock, deadline, poolId);
		        try {
			        if(log.isDebugEnabled()) {
						log.debug("remove() data locked (uid {}, pool {})", data.getUid(), poolId);
			        }
			        
					// reload node data
					if(!data.upToDate(deadline)) {
						// node is absent
						return;
					}
					if(log.isDebugEnabled()) {
						log.debug("remove() data validated (uid {}, pool {})", data.getUid(), poolId);
					}

		        	// check node is exist
		        	if(!data.exists()) {
		        		return;
		        	}
		        	
		        	// check node is not service node
		        	if(data.isInternal()) {
		        		throw new IllegalArgumentException();
		        	}

		        	// remove node
		        	if(log.isDebugEnabled()) {
						log.debug("remove() removing data... (uid {}, pool {})", data.getUid(), poolId);
					}
		            data.remove();
		            if(log.isDebugEnabled()) {
						log.debug("remove() data removed (uid {}, pool {})", data.getUid(), poolId);
		            }
		        }
				finally {
					if(log.isDebugEnabled()) {
						log.debug("remove() data unlocking... (uid {}, pool {})", data.getUid(), poolId);
					}
					lock.unlock();
					if(log.isDebugEnabled()) {
						log.debug("remove() data unlocked (uid {}, pool {})", data.getUid(), poolId);
					}
				}
			}
        }
		finally {
        	Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".remove", timing);
        }
	}
	
	//
	// data support
	//
	
	private class Data<R extends Identity & Serializable> {
		/**
		 * Local copy of one node's record plus the paths derived from it. The fields match
		 * ZooKeeper only as of the last load, and changes reach ZooKeeper only through create or
		 * update.
		 */
		private final String poolId;
		private final String rootPath;
		private final String nodePath;
		private final String uid;
		
		/**
		 * Absolute expiry in epoch milliseconds; 0 or less means it never expires. Together with
		 * acquired and internal it forms the whole stored record.
		 */
		private long expiredAfter;
		private boolean acquired;
		/**
		 * True for reservation holder nodes made by internalAcquire. get, release and remove
		 * reject them, and stats and resources skip them.
		 */
		private boolean internal;
		
		/**
		 * Holder node: it gets a freshly generated uid and is marked internal. The caller sets
		 * acquired and the expiry before create.
		 */
		public Data(String poolId) {
			this.poolId = poolId;
			
			this.uid = UUIDGenerator.generate(true).toString();
			
			this.rootPath = POOL_PATH + prepareName(poolId);
			this.nodePath = this.rootPath + "/" + prepareName(uid);
			
			internal = true;
		}
		
		/**
		 * Handle for a known uid. Nothing is read yet, so the flags stay false and the expiry 0
		 * until upToDate loads them.
		 */
		public Data(String poolId, String uid) {
			this.poolId = poolId;
			
			this.rootPath = POOL_PATH + prepareName(poolId);
			this.nodePath = this.rootPath + "/" + prepareName(uid);
			this.uid = uid;
			
			internal = false;
		}
		
		/**
		 * Used by DataIterator with a child name as stored, which is already escaped; extractName
		 * recovers the uid. The record is read at once, so a vanished node throws NoNodeException
		 * and a bad record is deleted and throws IllegalStateException.
		 */
		public Data(String poolId, String rootPath, String nodeName, boolean iterator) throws IOException, KeeperException, InterruptedException {
			this.poolId = poolId;
			
			this.rootPath = rootPath;
			this.nodePath = rootPath + "/" + nodeName;
			this.uid = extractName(nodeName);

			load(readNode(poolId, nodePath));
		}

		public String getUid() {
			return uid;
		}

		/**
		 * For example, expiredAfter 1000 counts as expired from the moment currentTimeMillis
		 * reaches 1000, while 0 never expires.
		 */
		public boolean isExpired() {
			return expiredAfter > 0 && System.currentTimeMillis() >= expiredAfter;
		}
		
		public long getExpiredAfter() {
			return expiredAfter;
		}

		public void setExpiredAfter(long expiredAfter) {
			this.expiredAfter = expiredAfter;
		}

		public boolean isInternal() {
			return internal;
		}
		
		public boolean isAcquired() {
			return acquired;
		}
		
		public void setAcquired(boolean acquired) {
			this.acquired = acquired;
		}
		
		/**
		 * Syncs the node path so the following read is current, then overwrites the local fields
		 * from ZooKeeper. A false result means the node no longer exists. A record with a bad
		 * signature is deleted and IllegalStateException propagates.
		 */
		public boolean upToDate(long deadline) throws InterruptedException, TimeoutException, IOException, KeeperException {
	        sync(nodePath, deadline, POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.sync");
	        
	        try {
	        	load(readNode(poolId, nodePath));
	        }
	        catch(KeeperException.NoNodeException e) {
	        	return false;
	        }
	        
	        return true;
		}
		
		/**
		 * Reads the object from the node's resource child after syncing that child. A missing
		 * child gives null, as does a deserialization error inside readResource.
		 */
		public R getResource(long deadline) throws InterruptedException, TimeoutException, KeeperException, IOException {
			String resourceNodePath = nodePath + "/" + RESOURCE_NODE_NAME;
			
	        sync(resourceNodePath, deadline, POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.sync");

	    	try {
	    		return readResource(poolId, resourceNodePath);
	    	}
	        catch(KeeperException.NoNodeException e) {
	        	return null;
	        }
		}
		
		/**
		 * Creates or overwrites the resource child. The node itself must already exist.
		 */
		public void setResource(R resource) throws Exception {
			createResource(poolId, nodePath + "/" + RESOURCE_NODE_NAME, resource);
		}
		
		/**
		 * The lock name uses the raw uid, not the pool id or the escaped name, so every operation
		 * on the same uid shares one lock.
		 */
		public NamedLock createLock() throws Exception {
			return LockUtil.getLockManager().getLock(String.format(POOL_RESOURCE_LOCK_NAME, uid));
		}
		
		public boolean exists() throws KeeperException, InterruptedException {
			return DistributedPoolManager.this.exists(nodePath);
		}
		
		/**
		 * Makes sure the pool root exists first, so the first node of a new pool also creates its
		 * parent.
		 */
		public void create() throws KeeperException, InterruptedException, IOException {
			DistributedPoolManager.this.createNode(poolId, rootPath, nodePath, toBytes());
		}
		
		public void update() throws KeeperException, InterruptedException, IOException {
			DistributedPoolManager.this.updateNode(poolId, nodePath, toBytes());
		}
		
		public void remove() throws InterruptedException, KeeperException {
			DistributedPoolManager.this.remove(poolId, nodePath);
		}
		
		/**
		 * Record layout: the SIGN_V1 bytes, then acquired as one byte, expiredAfter as an 8-byte
		 * big-endian long, and internal as one byte. load reads the fields in the same order.
		 */
		protected byte[] toBytes() throws IOException {
			try(ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
				DataOutputStream out = new DataOutputStream(baos);
				out.write(SIGN_V1);
				out.writeBoolean(acquired);
				out.writeLong(expiredAfter);
				out.writeBoolean(internal);
				out.flush();
				return baos.toByteArray();
			}
		}
		
		/**
		 * Checks the signature before trusting the rest. A short or different prefix deletes the
		 * node and throws IllegalStateException, which DataIterator treats as a skip. The field
		 * order must match toBytes.
		 */
		protected void load(byte[] bytes) throws IOException, InterruptedException, KeeperException {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
			
			byte[] sign = new byte[SIGN_V1.length];
			// read can return fewer bytes than asked, e.g. for a record shorter than the
			// signature, and that is treated like a wrong signature.
			if(in.read(sign) != sign.length) {
				remove();
				throw new IllegalStateException();
			}
			if(!Arrays.equals(SIGN_V1, sign)) {
				remove();
				throw new IllegalStateException();
			}
			
			acquired = in.readBoolean();
			expiredAfter = in.readLong();
			internal = in.readBoolean();
		}
	}
	
	/**
	 * Value returned by stats. It carries what the node record said at scan time.
	 */
	private static class ResourceInfo implements PoolManager.Info {
		private final String uid;
		private final boolean acquired;
		private final Date expiredAfter;
		
		public ResourceInfo(String uid, boolean acquired, Date expiredAfter) {
			super();
			this.uid = uid;
			this.acquired = acquired;
			this.expiredAfter = expiredAfter;
		}

		@Override
		public String getUid() {
			return uid;
		}

		@Override
		public boolean isAcquired() {
			return acquired;
		}

		@Override
		public Date getExpiredAfter() {
			return expiredAfter;
		}
		
	}
	
	//
	// support for data format
	//
	
    protected static final byte[] SIGN_V1 = {'%', 0x07, 0x01, 0x00};
	
	/**
	 * Name of the child holding the serialized object under each resource node. Holder nodes never
	 * get one.
	 */
	private static final String RESOURCE_NODE_NAME = "resource";
	
	//
	// data iterator
	//
	
	private class DataIterator<R extends Identity & Serializable> implements Iterator<Data<R>> {
		/**
		 * Walks the pool root's children as listed once in the constructor, loading each record
		 * lazily. item is the one loaded ahead by hasNext, and loaded says whether it is still
		 * unconsumed.
		 */
		private final String poolId;
		private final String nodePath;
		private final Iterator<String> nodes;
		
		private Data<R> item;
		private boolean loaded;
		
		/**
		 * The child list is taken without a sync, so it may lag behind other servers;
		 * internalAcquire calls syncRoot first when it needs a current list. A missing pool root
		 * gives an empty iteration, and the listed count is reported as a metric.
		 */
		public DataIterator(String poolId) throws Exception {
			this.poolId = poolId;
			
			String nodePath = POOL_PATH + prepareName(poolId);
			this.nodePath = nodePath;

			List<String> nodes;
			try {
				nodes = DistributedPoolManager.this.client.getChildren(nodePath);
			}
			catch(KeeperException.NoNodeException e) {
				nodes = null;
				log.trace("no node found");
			}
			this.nodes = (nodes != null) ? nodes.iterator() : null;
			
			Metrics.get().value(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.size", (nodes != null) ? nodes.size() : 0);
		}
		
		@Override
		public boolean hasNext() {
			if(null == nodes) {
				return false;
			}

			if(loaded) {
				return item != null;
			}
			
			// Children that vanished since listing, or that hold a corrupt record, are skipped, so
			// one hasNext call may read several nodes. Other checked exceptions are wrapped in
			// IllegalStateException.
			while(nodes.hasNext()) {
				String node = nodes.next();
				try {
					item = new Data<R>(poolId, nodePath, node, true);
				}
				catch(IllegalStateException e) {
					continue;
				}
				catch(KeeperException.NoNodeException e) {
					continue;
				}
				catch(RuntimeException e) {
					throw e;
				}
				catch(Exception e) {
					throw new IllegalStateException(e);
				}
				
				loaded = true;
				return true;
			}

			return false;
		}
		
		@Override
		public Data<R> next() {
			// Returns the item preloaded by hasNext, or calls hasNext to load one.
			// NoSuchElementException follows once the children run out.
			do {
				if(loaded) {
					Data<R> result = item;
					item = null;
					loaded = false;
					return result;
				}
			}
			while(hasNext());
			
			throw new NoSuchElementException();
		}
		
		@Override
		public void remove() {
			// Takes the next element, not the last one returned, and deletes its node.
			Data<R> item = next();
			
			try {
				item.remove();
			}
			catch(RuntimeException e) {
				throw e;
			}
			catch(Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
	
	//
	// internal zookeeper methods
	//
	
	protected boolean exists(String nodePath) throws KeeperException, InterruptedException {
		log.trace("check exists node " + nodePath);
        boolean result = client.exists(nodePath);
		log.trace("node " + nodePath + (result ? "" : " not") + " exists");
        return result;
	}
	
	/**
	 * Deletion is delegated to ZooUtil.deletePath and timed under the pool's node.remove metric,
	 * even when it throws.
	 */
	protected void remove(String poolId, String nodePath) throws InterruptedException, KeeperException {
		long timing = System.currentTimeMillis();
		try {
			log.trace("remove node " + nodePath);
			ZooUtil.deletePath(client, nodePath);
			log.trace("node " + nodePath + " removed");
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.remove", timing);
		}
	}
	
	/**
	 * Creates every missing parent up to the pool root, then the node itself as a persistent node
	 * that outlives the client session.
	 */
	protected void createNode(String poolId, String poolNodePath, String nodePath, byte[] bytes) throws KeeperException, InterruptedException {
		long timing = System.currentTimeMillis();
		try {
			log.trace("create node " + nodePath);

			ZooUtil.ensurePersistentPathExists(client, poolNodePath);
			client.createPersistent(nodePath, bytes);

			log.trace("node " + nodePath + " created");
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.create", timing);
		}
	}
	
	/**
	 * Overwrites the node's data in place. Callers hold that node's lock while calling it.
	 */
	protected void updateNode(String poolId, String nodePath, byte[] bytes) throws KeeperException, InterruptedException {
		long timing = System.currentTimeMillis();
		try {
			log.trace("update node " + nodePath);
			
			client.setData(nodePath, bytes);
			
			log.trace("node " + nodePath + " updated");
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.update", timing);
		}
	}
	
	/**
	 * Returns the raw record bytes. Callers catch NoNodeException around it to detect a missing
	 * node.
	 */
	protected byte[] readNode(String poolId, String nodePath) throws KeeperException, InterruptedException {
		long timing = System.currentTimeMillis();
		try {
			byte[] nodeData = client.getData(nodePath);

			if(nodeData == null) {
				log.trace("node " + nodePath + " data is null");
			}
			
			return nodeData;
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.get", timing);
		}
	}
	
	/**
	 * Java-deserializes the resource child. Failures while reading the object are logged and give
	 * null, but an IOException from building the ObjectInputStream goes to the caller.
	 */
	protected <R extends Identity & Serializable> R readResource(String poolId, String nodePath) throws KeeperException, InterruptedException, IOException {
		long timing = System.currentTimeMillis();
		try {
			byte[] nodeData = client.getData(nodePath);

			if(nodeData == null) {
				log.trace("node " + nodePath + " data is null");
	            return null;
			}

			try(ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(nodeData))) {
				try {
		            @SuppressWarnings("unchecked")
		            R result = (R)in.readObject();

		            log.trace("node " + nodePath + " read");

					return result;
				}
				catch(Exception e) {
					log.error("error while read pool data", e);
		            return null;
				}
			}
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.resource.get", timing);
		}
	}
	
	/**
	 * Serializes the resource with Java serialization, then creates the child or overwrites it if
	 * it already exists. Callers reach this under the node lock.
	 */
	protected <R extends Identity & Serializable> void createResource(String poolId, String resourceNodePath, R resource) throws Exception {
		long timing = System.currentTimeMillis();
		try {
			// create node
			log.trace("create resource " + resourceNodePath);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bytes;
			try(ObjectOutputStream out = new ObjectOutputStream(baos)) {
        		// write object
        		out.writeObject(resource);

                log.trace("resource " + resourceNodePath + " written");

                bytes = baos.toByteArray();
			}

    		// create node with data
        	if(!client.exists(resourceNodePath)) {
				client.createPersistent(resourceNodePath, bytes);
        	}
        	else {
        		client.setData(resourceNodePath, bytes);
        	}

			log.trace("resource " + resourceNodePath + " created");
		}
		finally {
			Metrics.get().timingAndEvent(POOL_METRICS + "." + encodeMetricsKey(poolId) + ".internal.node.resource.update", timing);
		}
	}
	
	//
	// internal helper methods
	//
	
    protected static String encodeMetricsKey(String key) {
		// Dots separate the parts of a metric name, so a pool id such as a.b becomes a-b and stays
		// one part before cleanKeyPart is applied.
		return Metrics.cleanKeyPart(key.replace(".", "-"));
    }
	
	/**
	 * Keyed by the raw pool id. internalAcquire holds it only while recounting and creating a
	 * holder node.
	 */
	protected NamedLock createPoolLock(String poolId) throws Exception {
		return LockUtil.getLockManager().getLock(String.format(POOL_LOCK_NAME, poolId));
	}
	
	/**
	 * Waits for the client's sync of a path for the time left to the deadline, but never less than
	 * 250 ms, so a deadline 100 ms away still gets 250. Without a deadline 0 is passed. A false
	 * result becomes TimeoutException and is counted under .timeout as well as .fail.
	 */
	protected void sync(String nodePath, long deadline, String metrics) throws InterruptedException, TimeoutException {
		long timing = System.currentTimeMillis();
		boolean success = false;
		try {
			log.trace("sync...");

			long timeout = (deadline > 0) ? Math.max(deadline-System.currentTimeMillis(), 250) : 0;
			if(!client.sync(nodePath, timeout, TimeUnit.MILLISECONDS)) {
				throw new TimeoutException();
			}
			
			log.trace("sync: released");

			success = true;
		}
		catch(TimeoutException t) {
			Metrics.get().timingAndEvent(metrics + ".timeout", timing);
			throw t;
		}
		finally {
			Metrics.get().timingAndEvent(metrics + ".all", timing);
			if(success) {
				Metrics.get().timingAndEvent(metrics + ".success", timing);
			}
			else {
				Metrics.get().timingAndEvent(metrics + ".fail", timing);
			}
		}
	}
	
	/**
	 * Escapes a name into one ZooKeeper path segment: '/' would split the path, and ZooKeeper
	 * rejects '.' and '..' segments. '$' is doubled first so the escapes added afterwards are not
	 * escaped again; a.b/c becomes a$-b$2c. A null name becomes the text null.
	 */
	protected static String prepareName(String name) {
		return String.valueOf(name)
		.replace("$", "$$")
		.replace("\\", "$1")
		.replace("/", "$2")
		.replace(".", "$-");
	}
	
	/**
	 * Reverses prepareName: $- gives '.', $1 a backslash, $2 '/', and $$ one '$'. Any other escape
	 * throws IllegalArgumentException, and a lone '$' at the very end is copied as is. For
	 * example, a$-b$2c gives a.b/c.
	 */
	protected static String extractName(String nodeName) {
		StringBuilder sb = new StringBuilder();
		
		for(int i=0; i<nodeName.length(); i++) {
			char c = nodeName.charAt(i);
			if(c == '$' && (i+1) != nodeName.length()) {
				i ++;
				c = nodeName.charAt(i);
				switch(c) {
				case '-':
					sb.append(".");
					break;
				case '1':
					sb.append("\\");
					break;
				case '2':
					sb.append("/");
					break;
				case '$':
					sb.append("$");
					break;
				default:
					throw new IllegalArgumentException("Invalid node name: " + nodeName);
				}
			}
			else {
				sb.append(c);
			}
		}
		
		return sb.toString();
	}

}
