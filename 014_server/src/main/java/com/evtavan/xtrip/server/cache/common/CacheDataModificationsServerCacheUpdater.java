/*
 * Keeps a CacheDataModificationsServerCache current by asking a CacheDataModificationProvider, on
 * a daemon timer, for changes since the cache's last check date. The constructor may reset a stale
 * cache before it schedules the timer. Each timer run calls check, which serializes work on this
 * updater's monitor and calls update; update registers the changed entities and moves the last
 * check date forward.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheHelper;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheDataModificationsServerCacheUpdater<A extends XSerializable & XSSerializable & Identity> {
	final transient Logger log = LoggerFactory.getLogger(getClass());

	private final Timer timer;

	private volatile boolean disposed;

	private final CacheDataModificationProvider<A> mp;

	private final CacheDataModificationsServerCache<A> cache;

	final Collection<String> classNames;

	final String key;

	public CacheDataModificationsServerCacheUpdater(final CacheDataModificationProvider<A> modificationsProvider,
			final CacheDataModificationsServerCache<A> modificatonsCache, int updatePeriodInSeconds,
			Collection<String> cachedClassNames, String checkThreadName, String profilingKey) {
		key = profilingKey;
		mp = modificationsProvider;
		cache = modificatonsCache;
		classNames = cachedClassNames;
		// A period of zero or less leaves the updater inert: no timer is created, and the
		// stale-cache reset below is skipped.
		if (updatePeriodInSeconds <= 0) {
			log.info("delay is 0, timer was not started");
			this.timer = null;
			return;
		}
		// a cache last checked more than an hour ago is considered stale
		if (cache.getLastChecked() != null
				&& TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - cache.getLastChecked().getTime()) > 1) {
			// toHours truncates, so 90 minutes since the last check gives 1 and keeps the cache,
			// while 120 minutes gives 2 and resets it.
			cache.reset();
		}
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				try {
					check();
				} catch (Throwable e) {
					log.error("failed updating entity cache", e);
				}
			}
		};
		timer = new Timer(checkThreadName, true);
		// The first check runs one second after construction and then every updatePeriodInSeconds
		// seconds.
		timer.schedule(task, 1000, 1000L * updatePeriodInSeconds);
		log.info("timer scheduled with period " + updatePeriodInSeconds);
	}

	protected void check() throws Exception {
		log.debug("started check");
		if (disposed) {
			log.warn("updater is disposed");
			return;
		}
		Date currentDate = new Date();
		synchronized (this) {
			try {
				// The current time is read before waiting for the monitor; if another check moved
				// the last check date past it in the meantime, this run is skipped.
				if (currentDate.before(cache.getLastChecked())) {
					log.debug(String.format("current check timestamp %s is greater than request date %s", cache.getLastChecked(),
							currentDate));
					return;
				}
				long startTime = System.currentTimeMillis();
				update(currentDate);
				CacheHelper.profileCacheOperation(key, startTime);
				log.debug(String.format("check finished, timing: %s ms", Long.toString(System.currentTimeMillis() - startTime)));
			} finally {
				this.notify();
			}
		}
	}

	private void update(Date currentDate) throws Exception {
		if (log.isDebugEnabled()) {
			log.debug(String.format("starting update: last check is %s, classes are %s", cache.getLastChecked(), classNames));
		}
		CacheDataModification<A> items = mp.getModifications(cache.getLastChecked(), classNames);
		for (Map.Entry<ModificationData<A>, Date> item : items.getUpdatedReferences().entrySet()) {
			// Each change date is moved one second later before it is registered; a null date is
			// passed on as null.
			cache.registerUpdatedEntity(item.getKey(),
					item.getValue() == null ? null : new Date(item.getValue().getTime() + 1000));
		}
		Date timestamp = items.getTimeStamp();
		if (null==timestamp){
			timestamp=new Date();
		}
		// step back a second so the next check overlaps the current one
		cache.updateLastCheckDate(new Date(timestamp.getTime()-1000));
		if (log.isDebugEnabled()) {
			// This logs the provider's timestamp, so it shows null when the current time was used
			// instead.
			log.debug("timestamp is set to " + items.getTimeStamp());
			log.debug("update completed");
		}
	}

	public void dispose() {
		// A check that is already past the disposed test still finishes; later runs return early.
		disposed = true;
		if (this.timer != null) {
			this.timer.cancel();
		}
		log.info("disposed");
	}

}
