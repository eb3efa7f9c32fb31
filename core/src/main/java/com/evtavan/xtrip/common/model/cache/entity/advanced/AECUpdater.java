/*
 * Asks the modification source what changed among cached classes since the recorded moment, then
 * invalidates those references in the cache data. It then moves the moment forward to the one the
 * source reports. The constructor seeds the moment with the current time when the state has none,
 * and starts a daemon timer only for a positive period. Checks are serialized on this object and
 * do nothing after dispose.
 */
package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheHelper;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Периодическая актуализация кэша сущностей: изменённые с прошлой проверки сущности исключаются из
 * кэша; если изменения не могут быть получены, кэш сбрасывается целиком. При периоде 0 проверки
 * выполняются только вызовом check().
 */
public class AECUpdater {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final CacheDataModificationProvider<EntityReference<?>> provider;

	private final AECData cacheData;

	private final CacheState cacheState;

	private final AECConfiguration config;

	private final Timer timer;

	private volatile boolean disposed;

	public AECUpdater(CacheDataModificationProvider<EntityReference<?>> provider, AECData cacheData, CacheState cacheState,
			AECConfiguration config) {
		this.provider = provider;
		this.cacheData = cacheData;
		this.cacheState = cacheState;
		this.config = config;
		// Without a stored moment, changes are requested only from construction on.
		if (cacheState.getLastUpdated() == null) {
			cacheState.setLastUpdated(new Date());
		}
		// A zero or negative period leaves timer null, so checks happen only through explicit
		// calls.
		if (config.getUpdatePeriodInSeconds() <= 0) {
			timer = null;
			return;
		}
		// A daemon thread, so the timer does not keep the JVM running.
		timer = new Timer("AECUCT", true);
		// The first run comes after one period, then one every period: 30 seconds gives 30000 ms
		// for both delay and interval. The long multiplier keeps large periods from overflowing
		// int.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					// Any Throwable is caught and logged, because an exception escaping a
					// TimerTask would cancel the timer and end all later checks.
					check();
				} catch (Throwable e) {
					log.error("failed updating entity cache", e);
				}
			}
		}, 1000L * config.getUpdatePeriodInSeconds(), 1000L * config.getUpdatePeriodInSeconds());
	}

	public void check() throws Exception {
		synchronized (this) {
			// Read under the lock, so a check that began before dispose completes and any later
			// one returns at once.
			if (disposed) {
				return;
			}
			long start = System.currentTimeMillis();
			CacheDataModification<EntityReference<?>> modifications = provider.getModifications(cacheState.getLastUpdated(),
					config.getCachedClassesNames());
			// A null moment means the source cannot list changes. Everything is dropped, and the
			// moment restarts from now.
			if (modifications.getTimeStamp() == null) {
				log.info("entity modifications are unavailable, cache is cleared");
				cacheData.clear();
				cacheState.setLastUpdated(new Date());
				return;
			}
			Collection<EntityReference<?>> refs = new ArrayList<>();
			// Only the map keys are used; the modification times held as values are not.
			for (ModificationData<EntityReference<?>> item : modifications.getUpdatedReferences().keySet()) {
				refs.add(item.getItem());
			}
			// An empty list is skipped, so listeners are not notified with no references.
			if (!refs.isEmpty()) {
				cacheData.invalidate(refs);
			}
			// The moment is advanced only after invalidation. If the source throws, the next check
			// asks again from the same moment.
			cacheState.setLastUpdated(modifications.getTimeStamp());
			// Profiled only on this path; the clear path returns earlier.
			CacheHelper.profileCacheOperation("advanced-cache.entity.check", start);
		}
	}

	public void dispose() {
		// Set before cancel, so a check waiting on the lock sees it and returns. A check already
		// running is not interrupted.
		disposed = true;
		if (timer != null) {
			timer.cancel();
		}
	}
}
