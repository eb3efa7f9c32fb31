package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * The expiry values returned by the callbacks are epoch millis; 0 or less means no expiry.
 */
public interface PooledResourceManager <R extends Identity & Serializable>{

	public abstract String getPoolId();

	public abstract int getSize();

	/**
	 * The resource returned must not be already expired when acquired is called, or acquire
	 * throws.
	 */
	public abstract R createNew(long time, TimeUnit unit)throws Exception;

	/**
	 * Called when resource acquired.
	 * @param resource resource.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argument.
	 * @return expiration time.
	 * @throws Exception 
	 */
	public abstract long acquired(R resource, long time, TimeUnit unit)throws Exception;

	/**
	 * Called when resource released.
	 * @param resource resource.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argument.
	 * @return expiration time.
	 * @throws Exception 
	 */
	public abstract long released(R resource, long time, TimeUnit unit) throws Exception;

	public abstract long touched(R resource, long time, TimeUnit unit) throws Exception;

	public abstract void expired(R resource, long time, TimeUnit unit) throws Exception;

}
