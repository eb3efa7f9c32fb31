/*
 * Builds a dotted profiling key from storage type, operation, class and substorage and records the
 * elapsed time under it. Only calls on the MAIN substorage also have their stack trace monitored.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.model.profiling.ProfilingHelper;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;

abstract class MonitoringUtil {

	static enum StorageType {
		ASSET, BULK_DICTIONARY, DB_PROPERTIES, DICTIONARY, ENTITY
	}

	static enum Substorage {
		MAIN, CACHE
	}

	static void statForMonitoringData(StorageType storageType,
			String operation, Class<?> type, Substorage substorage, long startTime) {
		// For example, ENTITY, "load", java.lang.String and CACHE give
		// "cached-storage.ENTITY.load.java.lang.String.CACHE".
		String key = String.format("cached-storage.%s.%s.%s.%s", storageType, operation, type.getName(), substorage);
		ProfilingHelper.stat(key, startTime);
		if (substorage == Substorage.MAIN) {
			ProfilingUtils.monitorStacktrace(startTime, key);
		}
	}

}
