/*
 * Stores values through a CacheService after Java object serialization, under keys made by a
 * KeyBuilder, and records a per-category timing metric for each outcome. Failures of the key
 * builder, the service or serialization are logged and end as a null or skipped result instead of
 * being thrown. A key from buildKey is meant to be passed to put, get and remove, and each of them
 * does nothing for a null key.
 */
package com.evtavan.xtrip.server.cache.object;

import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SharedCache<K, V extends Serializable> implements Cache<K, V> {
	
    private final transient Logger log = LoggerFactory.getLogger(getClass());
	private final String category;
	private final CacheService service;
	private final KeyBuilder<K> keyBuilder;

	SharedCache(String ctg, CacheService ccs, KeyBuilder<K> builder){
		category = ctg;
		service = ccs;
		keyBuilder = builder;
	}

	@Override
	public byte[] buildKey(K key) {
		// Any exception from the subclass's extractKeyElements, or from writing the bytes, is
		// logged and becomes a null key, which put, get and remove then ignore.
		try {
			return keyBuilder.build(category, key);
		} catch (Throwable t) {
			log.error("failed building key", t);
			return null;
		}
	}

	@Override
	public void put(byte[] key, V value, int timeoutInSeconds) {
		// A zero or negative timeout skips the write entirely, so nothing is stored.
		if (key==null || timeoutInSeconds<=0)
			return;
		// The start time for the put metric, which is recorded only after the service call
		// succeeds.
		long timing = System.currentTimeMillis();
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
			oos.flush();
			service.put(key, baos.toByteArray(), timeoutInSeconds);
			Metrics.get().timingAndEvent("profiling.cache."+category+".put", timing);
		} catch (Throwable t) {
			log.error("failed putting into cache", t);
		}
	}

	@Override
	public V get(byte[] key) {
		if (key==null)
			return null;
		long timing = System.currentTimeMillis();
		byte[] resultData;
		try {
			// A service failure is kept apart from a miss: it records a .fail metric and returns
			// null at once.
			resultData = service.get(key);
		} catch (Throwable t) {
			log.error("failed retrieving from cache", t);
			Metrics.get().timingAndEvent("profiling.cache."+category+".fail", timing);
			return null;
		}
		// An empty byte array counts as a miss, the same as null.
		boolean hit = resultData!=null && resultData.length!=0;
		if (hit)
			try{
				@SuppressWarnings("unchecked")
				V result = (V)new ObjectInputStream(new ByteArrayInputStream(resultData)).readObject();
				Metrics.get().timingAndEvent("profiling.cache."+category+".hit", timing);
				return result;
			}catch (ClassCastException cce){
				log.error("class cast exception when deserializing object - "+cce);
			} catch (Exception e){
				log.error("failed deserializing object - "+e);
			}
		// Reached on a miss or after a failed deserialization, and hit chooses the suffix: empty
		// data records .miss, unreadable data records .fail.
		Metrics.get().timingAndEvent("profiling.cache."+category+(hit ? ".fail" : ".miss"), timing);
		return null;
	}

	@Override
	public void remove(byte[] key) {
		if (key==null)
			return;
		// The remove metric is recorded only when the service call does not throw.
		long timing = System.currentTimeMillis();
		try {
			service.remove(key);
			Metrics.get().timingAndEvent("profiling.cache."+category+".remove", timing);
		} catch (Throwable t) {
			log.error("failed removing from cache", t);
		}
	}

	@Override
	public String getCategory() {
		return category;
	}
	
}
