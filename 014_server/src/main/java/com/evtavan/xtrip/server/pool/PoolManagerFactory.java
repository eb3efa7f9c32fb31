/*
 * Supplies a PoolManager; a null result makes the publisher use its fallback.
 */
package com.evtavan.xtrip.server.pool;

public interface PoolManagerFactory {

	public PoolManager getPoolManager();
	
}
