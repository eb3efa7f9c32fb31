/*
 * Holds the in-memory state of the modification chain: a metadata record and a concurrent map from
 * generated uid to entry. The metadata carries the uids at both ends of the chain and the two
 * check dates.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class CacheDataModificationsServerCacheData<A extends XSerializable&XSSerializable> {

	/**
	 * Not final, because the cache swaps in the metadata read from storage when it starts.
	 */
	private Metadata metadata=new Metadata();
	private final ConcurrentHashMap<String, CacheDataModificationsServerCacheDataEntry<A>> references=new ConcurrentHashMap<String, CacheDataModificationsServerCacheDataEntry<A>>();



	/**
	 * first is the uid of the oldest entry and last the uid of the newest; the fields are
	 * volatile, so each read sees the latest write.
	 */
	static class Metadata{
		private volatile Date firstChecked;
		private volatile String last;
		private volatile String first;
		private volatile Date lastChecked;


		String getLast() {
			return last;
		}
		void setLast(String lastValue) {
			last = lastValue;
		}

		String getFirst() {
			return first;
		}
		void setFirst(String firstValue) {
			first = firstValue;
		}

		Date getLastChecked() {
			return lastChecked;
		}
		void setLastChecked(Date lastCheckedValue) {
			lastChecked = lastCheckedValue;
		}

		Date getFirstChecked() {
			return firstChecked;
		}
		void setFirstChecked(Date firstCheckedValue) {
			firstChecked = firstCheckedValue;
		}

	}

	Metadata getMetadata() {
		return metadata;
	}
	void setMetadata(Metadata value) {
		this.metadata = value;
	}

	ConcurrentHashMap<String, CacheDataModificationsServerCacheDataEntry<A>> getReferences() {
		return references;
	}

}
