/*
 * Keeps an AssetsCacheData in step with changes made elsewhere. Each check asks the provider for
 * changes since the time held in CacheState, limited to the configured cached class names,
 * invalidates each changed reference and then advances that time. A daemon Timer calls check once
 * per update period, first one period after construction. Exceptions from a timed run are logged
 * and later runs continue. dispose cancels the timer and makes later checks return at once.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheHelper;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Периодическая актуализация кэша ресурсов: изменённые с прошлой проверки ресурсы исключаются из
 * кэша; если изменения не могут быть получены, кэш сбрасывается целиком. При периоде 0 проверки
 * выполняются только вызовом check().
 */
public class AssetsCacheUpdater {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final CacheDataModificationProvider<AssetReference<?>> provider;

	private final AssetsCacheData cacheData;

	private final CacheState cacheState;

	private final AssetsCacheConfiguration config;

	private final Timer timer;

	private volatile boolean disposed;

	public AssetsCacheUpdater(CacheDataModificationProvider<AssetReference<?>> provider, AssetsCacheData cacheData, CacheState cacheState,
			AssetsCacheConfiguration config) {
		this.provider = provider;
		this.cacheData = cacheData;
		this.cacheState = cacheState;
		this.config = config;
		// Starting from the current time when none is recorded means changes made before
		// construction are not reported.
		if (cacheState.getLastUpdated() == null) {
			cacheState.setLastUpdated(new Date());
		}
		if (config.getUpdatePeriodInSeconds() <= 0) {
			timer = null;
			return;
		}
		timer = new Timer("ACCT", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					check();
				} catch (Throwable e) {
					log.error("failed updating assets cache", e);
				}
			}
		}, 1000L * config.getUpdatePeriodInSeconds(), 1000L * config.getUpdatePeriodInSeconds());
	}

	/**
	 * Synchronized so a timed run and a manual call cannot overlap while reading and advancing the
	 * same lastUpdated.
	 */
	public synchronized void check() throws Exception {
		if (disposed) {
			return;
		}
		long start = System.currentTimeMillis();
		CacheDataModification<AssetReference<?>> modifications = provider.getModifications(cacheState.getLastUpdated(),
				config.getCachedClassesNames());
		// A null timestamp means the changes cannot be listed, so the whole cache is cleared and
		// tracking restarts from the current time.
		if (modifications.getTimeStamp() == null) {
			log.info("assets modifications are unavailable, cache is cleared");
			cacheData.clear();
			cacheState.setLastUpdated(new Date());
			return;
		}
		for (ModificationData<AssetReference<?>> item : modifications.getUpdatedReferences().keySet()) {
			cacheData.invalidate(item.getItem());
		}
		// Advances to the provider's timestamp, not the local clock, so the next query starts
		// where this result ended.
		cacheState.setLastUpdated(modifications.getTimeStamp());
		CacheHelper.profileCacheOperation("assets-cache.check", start);
	}

	public void dispose() {
		disposed = true;
		if (timer != null) {
			timer.cancel();
		}
	}
}
