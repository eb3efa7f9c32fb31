/*
 * Keeps in-memory resource pools, one per pool id, each made of a queue of idle entries plus a map
 * of acquired entries keyed by resource uid. Acquire takes a live idle entry or creates one
 * through the PooledResourceManager, waiting while the pool is at its size; release moves an entry
 * back to the idle queue; get looks up an acquired entry. Acquire, get and release each ask the
 * resource manager for a fresh expiry time, and any entry found expired is dropped and passed to
 * its expired callback. The idle queue of a pool also serves as the lock for moves between the two
 * structures.
 */
package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

public class LocalPoolManager implements PoolManager, Disposable {

	/**
	 * Default timeout.
	 */
	private static final long DEFAULT_TIMEOUT = 10L;

	/**
	 * Idle entries per pool id, oldest first; each queue is also the monitor guarding its pool's
	 * moves between idle and acquired.
	 */
	private final ConcurrentMap<String, Queue<Entry<?>>>available = new ConcurrentHashMap<>();
	
	/**
	 * Acquired entries per pool id, keyed by resource uid; being a ConcurrentMap, get can read it
	 * without holding the queue lock.
	 */
	private final ConcurrentMap<String, ConcurrentMap<String, Entry<?>>>acquired = new ConcurrentHashMap<>();
	
	/**
	 * The no-wait overloads pass time 0, so acquire fails at once on a full pool; in every method
	 * the 10-second DEFAULT_TIMEOUT, not the caller's time, is what is passed to the resource
	 * manager callbacks.
	 */
	@Override
	public <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager)throws Exception {
		return acquire(resourceManager,0L,null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		Entry<R>entry = null;
		// Start time in milliseconds for measuring the wait budget.
		long timing = System.currentTimeMillis();
		boolean doPause = false;
		// Each pass either breaks out with a live acquired entry, loops after a one-second pause,
		// or throws.
		while(true){
			if(Thread.interrupted())throw new InterruptedException();
			if(doPause){
				doPause = false;
				// The sleep happens outside the synchronized block, so other threads can release
				// into this pool meanwhile.
				Thread.sleep(1000L);
			}
			synchronized (queue){
				// Takes idle entries in FIFO order, expiring and discarding stale ones until a
				// live one is found or the queue is empty.
				while(!queue.isEmpty()){
					entry = queue.remove();
					if(!entry.isExpired())break;
					resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
					entry = null;
				}
				boolean newEntry = false;
				if(entry == null){
					if(isExhausted(map, resourceManager)){
						// Wait budget check: with time 3 and SECONDS it retries about every second
						// until 3000 ms have passed, then throws; with time 0 it throws on the
						// first full check.
						if(time > 0 && System.currentTimeMillis() - timing <= unit.toMillis(time)){
							doPause = true;
							continue;
						}
						else throw new ExhaustedException(Xeption.forAdmin("pool {0} is exhausted, size is {1}",resourceManager.getPoolId(),resourceManager.getSize()));
					}
					newEntry = true;
					// Only reached when the acquired map still has room after isExhausted purged
					// expired entries.
					entry = new Entry<R>(resourceManager.createNew(DEFAULT_TIMEOUT, TimeUnit.SECONDS));
				}
				// The manager returns an absolute expiry in milliseconds; 0 or less means the
				// entry never expires.
				entry.expiredAfter = resourceManager.acquired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
				if(entry.isExpired()){
					// A freshly created entry that is already expired is an error; a reused one is
					// expired and the loop retries, with continue leaving the synchronized block.
					if(newEntry)
						throw Xeption.forAdmin("initially expired entry was created in pool {0}",resourceManager.getPoolId());
					resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
					entry = null;
					continue;
				}
				// Recording the entry under its uid is what lets get and release find it later.
				map.put(entry.resource.getUid(), entry);
			}
			break;
		}
		return entry.resource;
	}
	
	@Override
	public <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager)throws Exception {
		return get(resourceUid,resourceManager,0L,null);
	}
	
	@Override
	public <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception {
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		// Read without the queue lock; only currently acquired entries are found, so idle or
		// unknown uids give null.
		Entry<R>entry = map.get(resourceUid);
		if(entry == null)return null;
		if(entry.isExpired()){
			map.remove(resourceUid);
			resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
			return null;
		}
		// touched refreshes the expiry, and an entry that expires on this refresh is dropped the
		// same way as one already stale.
		entry.expiredAfter = resourceManager.touched(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		if(entry.isExpired()){
			map.remove(resourceUid);
			resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
			return null;
		}
		return entry.resource;
	}

	@Override
	public <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager)throws Exception {
		release(resourceUid,resourceManager,0L,null);
	}

	@Override
	public <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		synchronized (queue){
			// Removing first makes a second release of the same uid a no-op.
			Entry<R>entry = map.remove(resourceUid);
			if(entry == null)return;
			if(entry.isExpired()){
				resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
				return;
			}
			// released sets the idle expiry; the entry rejoins the queue tail only if it is still
			// live.
			entry.expiredAfter = resourceManager.released(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
			if(!entry.isExpired()){
				queue.add(entry);
			} else resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		}
	}
	
	@Override
	public <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager)throws Exception {
		release(resource,resourceManager,0L,null);
	}
	
	@Override
	public <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		synchronized (queue){
			Entry<R>entry = map.remove(resource.getUid());
			if(entry == null)return;
			// A new Entry wraps the caller's object, so the pooled instance becomes the one passed
			// in and its expiry starts from what released returns.
			entry = new Entry<>(resource);
			entry.expiredAfter = resourceManager.released(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
			if(!entry.isExpired()){
				queue.add(entry);
			} else resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		}
	}
	
	@Override
	public <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager)throws Exception {
		return resources(resourceManager,0L,null);
	}
	
	@Override
	public <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager, long time, TimeUnit unit)	throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		LinkedList<R>result = null;
		synchronized (queue) {
			// Snapshot taken under the lock, idle resources first and then acquired ones; later
			// pool changes do not affect the returned list.
			result = new LinkedList<R>();
			for(Entry<R>entry:queue)
				result.add(entry.resource);
			for(Entry<R>entry:map.values())
				result.add(entry.resource);
		}
		return result;
	}

	@Override
	public <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager)throws Exception {
		remove(resource,resourceManager,0L,null);
	}

	@Override
	public <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager,long time, TimeUnit unit)throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		synchronized (queue){
			// Matches by reference, not equals; the resource leaves the pool without any expired
			// call, and an unmatched resource is ignored.
			for(Entry<R>entry:queue){
				if(entry.resource == resource){
					// Returning right after the removal keeps the for-each iterator from being
					// used again on the modified queue.
					queue.remove(entry);
					return;
				}
			}
			Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
			for(Map.Entry<String, Entry<R>> acquired:map.entrySet()){
				if(acquired.getValue().resource == resource){
					map.remove(acquired.getKey());
					return;
				}
			}
		}
	}
	
	@Override
	public void dispose(){
		// Drops every pool without calling any expired callback.
		acquired.clear();
		available.clear();
	}
	
	/**
	 * Gets queue of pool.
	 * @param poolId pool identifier.
	 * @return queue of pool.
	 */
	@SuppressWarnings("unchecked")
	private <R extends Identity & Serializable>Queue<Entry<R>>getQueue(String poolId){
		Queue<Entry<?>>result = available.get(poolId);
		if(result == null){
			result = new LinkedList<>();
			// putIfAbsent makes concurrent first calls agree on one queue, which matters because
			// that queue is the pool's lock.
			Queue<Entry<?>>prev = available.putIfAbsent(poolId, result);
			if(prev != null)
				result = prev;
		}
		// One untyped map serves all resource types, so the wildcard queue is cast to the caller's
		// type.
		return (Queue<Entry<R>>)(Queue<?>)result;
	}
	
	/**
	 * Gets acquired resources of pool.
	 * @param poolId pool identifier.
	 * @return acquired resources of pool.
	 */
	@SuppressWarnings("unchecked")
	private <R extends Identity & Serializable>ConcurrentMap<String,Entry<R>>getAcquired(String poolId){
		ConcurrentMap<String,Entry<?>>result = acquired.get(poolId);
		if(result == null){
			result = new ConcurrentHashMap<>();
			ConcurrentMap<String,Entry<?>>prev = acquired.putIfAbsent(poolId, result);
			if(prev != null)
				result = prev;
		}
		return (ConcurrentMap<String,Entry<R>>)(ConcurrentMap<?,?>)result;
	}

	/**
	 * Checks if pool is exhausted.
	 * @param map map of acquired resources.
	 * @param resourceManager resource manager.
	 * @return <code>true</code> if pool is exhausted.
	 * @throws Exception 
	 */
	private <R extends Identity & Serializable>boolean isExhausted(Map<String,Entry<R>>map, PooledResourceManager<R>resourceManager)throws Exception{
		// Fast path: below the size limit there is room without scanning.
		if(map.size() < resourceManager.getSize())
			return false;
		// At or over the limit, expired acquired entries are purged and reported before
		// rechecking; with size 2 and one of two acquired entries expired, 1 remains, so the pool
		// is not exhausted.
		for(Iterator<Map.Entry<String, Entry<R>>>it = map.entrySet().iterator();it.hasNext();){
			Entry<R>entry = it.next().getValue();
			if(entry.isExpired()){
				resourceManager.expired(entry.resource, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
				it.remove();
			}
		}
		return map.size() >= resourceManager.getSize();
	}

	/**
	 * Entry of pool.
	 */
	private static class Entry<R extends Identity & Serializable>{

		final R resource;
		
		/**
		 * Absolute expiry in epoch milliseconds as returned by the resource manager callbacks; 0
		 * until first set.
		 */
		long expiredAfter;

		Entry(R res){
			this.resource = res;
		}
		
		boolean isExpired(){
			// Inclusive at the boundary: expiredAfter 5000 counts as expired at time 5000, while
			// values of 0 or below never expire.
			return expiredAfter > 0 && System.currentTimeMillis() >= expiredAfter;
		}
		
	}
	
	/**
	 * Implementation of PoolManager.Info interface. 
	 */
	private static class ResourceInfo implements PoolManager.Info{

		private final String uid;
		
		private final boolean acquired;
		
		private final Date expiredAfter;
		
		ResourceInfo(String uid,boolean acquired, Date expiredAfter){
			this.uid = uid;
			this.acquired = acquired;
			this.expiredAfter = expiredAfter;
		}
		
		@Override
		public String getUid(){
			return uid;
		}
		
		@Override
		public boolean isAcquired(){
			return acquired;
		}
		
		@Override
		public Date getExpiredAfter(){
			return expiredAfter;
		}
		
	}
	
	@Override
	public <R extends Identity & Serializable> Collection<Info> stats(PooledResourceManager<R> resourceManager)throws Exception {
		return stats(resourceManager,0L,null);
	}
	
	@Override
	public <R extends Identity & Serializable> Collection<Info> stats(PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception {
		Queue<Entry<R>>queue = getQueue(resourceManager.getPoolId());
		Map<String,Entry<R>>map = getAcquired(resourceManager.getPoolId());
		LinkedList<Info>result = null;
		synchronized (queue) {
			result = new LinkedList<Info>();
			for(Entry<R>entry:queue)
				result.add(new ResourceInfo(entry.resource.getUid(),false,new Date(entry.expiredAfter)));
			for(Entry<R>entry:map.values())
				result.add(new ResourceInfo(entry.resource.getUid(),true,new Date(entry.expiredAfter)));
		}
		return result;
	}

}
