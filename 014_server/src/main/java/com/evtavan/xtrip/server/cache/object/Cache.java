/*
 * Typed cache contract: a typed key is turned into a byte key by buildKey, and that byte key then
 * stores, reads or removes a serializable value in one category.
 */
package com.evtavan.xtrip.server.cache.object;

import java.io.Serializable;

public interface Cache<K,V extends Serializable>{

	public byte[] buildKey(K key);

	public void put(byte[] key, V value, int timeoutInSeconds);
	
	public V get(byte[] key);
	
	public void remove(byte[] key);
	
	public String getCategory();
	
}
