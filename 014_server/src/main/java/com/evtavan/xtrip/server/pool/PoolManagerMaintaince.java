/*
 * Maintenance helpers working through the PoolManager published in the Environment. Listing joins
 * each pooled resource with its Info by uid and turns the pair into a caller-defined element
 * through a builder, and removal by uid searches that listing before removing the matching
 * resource object. Other helpers count acquired entries and release acquired entries whose expiry
 * lies before a given limit. Checked exceptions from the release and remove-by-object paths are
 * rethrown wrapped in Xeption.
 */
package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PoolManagerMaintaince<R extends Identity & Serializable,S extends ResourcePoolInfo<R>>  {
	
	private static Logger log = LoggerFactory.getLogger(PoolManagerMaintaince.class);

	public void removeSession(PooledResourceManager<R> manager, String uid, BiFunction<R,PoolManager.Info,S> elementBuilder, long time, TimeUnit unit) throws Exception {
		// Linear search over the joined listing; only the first match is removed, and a missing
		// uid just logs a warning.
		Optional<S> resourceInfo = collectSessionData(manager,elementBuilder).stream().filter(info -> uid.equals(info.getInfo().getUid()) ).findFirst();
		if (resourceInfo.isPresent()) {
			removeSession(manager,resourceInfo.get().getResource(),time,unit);
		} else {
			log.warn("remove failed - session with uid [{}] not found",uid);
		}
	}

	public Collection<S> collectSessionData(PooledResourceManager<R> manager, BiFunction<R,PoolManager.Info,S> elementBuilder) throws Exception{
		PoolManager poolManager = getPoolManager(); 
		// stats and resources are two separate calls, so a resource with no matching Info in the
		// stats snapshot is left out of the result.
		Collection<PoolManager.Info> stats = poolManager.stats(manager);		
		Collection<S> result = new ArrayList<>();
		for(R resource : poolManager.resources(manager)){
			Optional<PoolManager.Info> info = stats.stream().filter(s -> s.getUid().equals(resource.getUid())).findAny();
			Optional<S> currentResult = info.map(i -> elementBuilder.apply(resource,i));
			currentResult.ifPresent(result::add);
		}
		return result;
	}

	public long getAcquiredSessions(PooledResourceManager<R> manager) throws Exception {
		PoolManager poolManager = getPoolManager();
		return poolManager.stats(manager).stream().filter(PoolManager.Info::isAcquired).count();
	}

	/**
	 * Walks the stats once; each acquired entry whose expiredAfter is strictly before limit is
	 * released back to the pool, and any failure is logged and then rethrown as a developer
	 * Xeption.
	 */
	public void releaseAcquiredAndExpired(PooledResourceManager<R> manager, Date limit, int releaseTimeoutInSeconds) {
		try {
			log.trace("Check expired sessions limit {}",formatDate(limit));
			int released =0;
			for(PoolManager.Info info : getPoolManager().stats(manager)){
				log.trace("session uid {} expiredAfter {}",info.getUid(),formatDate(info.getExpiredAfter()));
				if(info.isAcquired() && info.getExpiredAfter().before(limit)){
					released++;
					log.trace("Session uid {} - to release",info.getUid());
					// The release goes to the published PoolManager with the given timeout in
					// seconds.
					Environment.getPublished(PoolManager.class).release(info.getUid(),manager,releaseTimeoutInSeconds,TimeUnit.SECONDS);
				}
			}
			log.trace("released {} expired sessions",released);
		} catch (Exception e) {
			log.warn("releaseException",e);
			throw Xeption.forDeveloper("releaseException", e);
		}
	}

	/**
	 * Wraps any checked failure from remove in a developer Xeption, so callers need no throws
	 * clause.
	 */
	public void removeSession(PooledResourceManager<R> manager, R resource, long time, TimeUnit unit){
		try {
			getPoolManager().remove(resource,manager, time, unit);
		} catch (Exception e) {
			throw Xeption.forDeveloper("remove session exception",e);
		}
	}

	private static String formatDate(Date date){
		// A new formatter is made per call because SimpleDateFormat is not thread-safe; the
		// pattern carries no year.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm:ss dd.MM");
		return dateFormatter.format(date);
	}

	/**
	 * Subclasses can override this to supply another PoolManager to the listing, counting and
	 * removal methods.
	 */
	protected PoolManager getPoolManager() {
		return Environment.getPublished(PoolManager.class);
	}

}
