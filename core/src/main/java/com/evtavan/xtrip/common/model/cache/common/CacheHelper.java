package com.evtavan.xtrip.common.model.cache.common;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.profiling.Profiler;

/**
 * Вспомогательные операции кэшей
 */
public final class CacheHelper {

	/**
	 * Учёт длительности операции кэша в профилировщике (если он опубликован и ключ включён)
	 */
	public static void profileCacheOperation(String key, long startTime) {
		// isPublished is checked first so that Profiler.get() is not called when no profiler is
		// published. The shown caller passes a System.currentTimeMillis() value.
		if (Environment.isPublished(Profiler.class) && Profiler.get().isProfilingEnabled(key)) {
			Profiler.get().updateTiming(key, startTime, null);
		}
	}

	private CacheHelper() {
		super();
	}
}
