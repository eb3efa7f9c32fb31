/*
 * Byte-level cache backend that stores, fetches and removes raw byte values by raw byte key; any
 * call may throw.
 */
package com.evtavan.xtrip.server.cache.object;

public interface CacheService {
	
	public void put(byte[] key, byte[] value, int timeoutInSeconds) throws Throwable;

	public void remove(byte[] key) throws Throwable;
	
	public byte[] get(byte[] key) throws Throwable;

}
