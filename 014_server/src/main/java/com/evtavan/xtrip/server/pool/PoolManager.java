package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.common.util.Identity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Provides resource pool management.
 */
public interface PoolManager {
	
	/**
	 * Information for resource pool entry.
	 */
	public static interface Info {

		/**
		 * Gets unique identifier of resource.
		 * @return unique identifier of resource.
		 */
		public abstract String getUid();

		/**
		 * Checks if resource is acquired.
		 * @return <code>true</code> if resource is acquired.
		 */
		public abstract boolean isAcquired();

		/**
		 * Gets expiration time.
		 * @return expiration time.
		 */
		public abstract Date getExpiredAfter();
	
	}

	/**
	 * Acquires resource from pool using default parameters.
	 * @param resourceManager resource manager.
	 * @return acquired resource.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Acquires resource from pool using given parameters.
	 * @param resourceManager resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @return acquired resource.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> R acquire(PooledResourceManager<R> resourceManager, long time, TimeUnit unit)	throws Exception;

	/**
	 * Gets already acquired resource from pool using default parameters.
	 * @param resourceUid resource identifier.
	 * @param resourceManager resource manager.
	 * @return acquired resource.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Gets already acquired resource from pool using given parameters.
	 * @param resourceUid resource identifier.
	 * @param resourceManager resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @return acquired resource.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> R get(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception;

	/**
	 * Releases acquired resource using default parameters.
	 * @param resourceUid resource identifier.
	 * @param resourceManager resource manager.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Releases acquired resource using given parameters.
	 * @param resourceUid resource identifier.
	 * @param resourceManager resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> void release(String resourceUid, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception;

	/**
	 * Releases acquired resource using default parameters.
	 * @param resource acquired resource.
	 * @param resourceManager resource manager.
	 * @throws Exception 
	 */
	public abstract <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Releases acquired resource using given parameters.
	 * @param resource acquired resource.
	 * @param resourceManager resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @throws Exception 
	 */
	public abstract <R extends Identity & Serializable> void release(R resource, PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception;

	/**
	 * Gets collection of all resources created by given pooled resource manager using default parameters.
	 * @param resourceManager pooled resource manager.
	 * @return collection of all resources created by pooled resource manager.
	 * @throws Exception 
	 */
	public abstract <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Gets collection of all resources created by given pooled resource manager using given parameters.
	 * @param resourceManager pooled resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @return collection of all resources created by pooled resource manager.
	 * @throws Exception 
	 */
	public abstract <R extends Identity & Serializable> Collection<R> resources(PooledResourceManager<R> resourceManager, long time, TimeUnit unit)throws Exception;

	/**
	 * Removes acquired resource from pool using default parameters.
	 * @param resource acquired resource.
	 * @param resourceManager resource manager.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Removes acquired resource from pool using given parameters.
	 * @param resource acquired resource.
	 * @param resourceManager resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> void remove(R resource, PooledResourceManager<R> resourceManager, long time,TimeUnit unit)throws Exception;

	/**
	 * Gets collection of all resource information created by given pooled resource manager using default parameters.
	 * @param resourceManager pooled resource manager.
	 * @return collection of all resource information created by pooled resource manager.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> Collection<Info> stats(PooledResourceManager<R> resourceManager)throws Exception;

	/**
	 * Gets collection of all resource information created by given pooled resource manager using given parameters.
	 * @param resourceManager pooled resource manager.
	 * @param time the maximum time to wait.
	 * @param unit the time unit of the time argumen.t
	 * @return collection of all resource information created by pooled resource manager.
	 * @throws Exception
	 */
	public abstract <R extends Identity & Serializable> Collection<Info> stats(PooledResourceManager<R> resourceManager,long time, TimeUnit unit)throws Exception;
	
}
