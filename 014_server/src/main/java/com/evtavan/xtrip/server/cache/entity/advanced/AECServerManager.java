/*
 * Builds and publishes the server-side advanced entity cache manager. On top of the base manager
 * it adds a modifications cache, an updater and a cleaner for that cache. The static publish
 * method assembles all parts from a factory in a fixed order, publishing the entity storage, the
 * modifications cache and finally the manager. The invalidate, reset and dispose overrides extend
 * the base behaviour so the modifications cache and its background parts follow the manager's
 * lifecycle.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECActualStorage;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECUpdater;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AdvancedCachedEntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * Server version of {@link AECManager}
 *
 */
public class AECServerManager extends AECManager implements Disposable{
	
	
	/**
	 * Keeps the modifications cache filled; it is stopped in dispose.
	 */
	private final AECServerModificationsCacheUpdater cacheUpdater;
	/**
	 * Timestamped log of invalidated references, written on every invalidate.
	 */
	private final AECServerModificationsCache cache;
	/**
	 * Prunes the modifications cache; it is stopped in dispose.
	 */
	private final AECServerModificationsCacheCleaner cacheCleaner;

	/**
	 * Private so that instances are only created through publish, which wires every part together.
	 */
	private AECServerManager(AECUpdater cacheUpdaterValue, AECData cacheData, AdvancedCachedEntityStorage cachedStorage, CacheState cacheState,
			AECConfiguration cacheConfig, AECServerModificationsCache modificationsCache, AECServerModificationsCacheUpdater modificationsCacheUpdater,
			AECServerModificationsCacheCleaner modificationsCacheCleaner){
		super(cacheUpdaterValue, cacheData, cachedStorage, cacheState, cacheConfig);
		this.cache=modificationsCache;
		this.cacheUpdater=modificationsCacheUpdater;
		this.cacheCleaner=modificationsCacheCleaner;
	}

	/**
	 * Publishes Advanced Cached Entity Storage to be managed in context of application
	 * @param factory
	 * @param config
	 * @throws Exception
	 */
    public static void publish(AECServerFactory factory, AECConfiguration config) throws Exception{
        CacheState cacheState=factory.createState();
        AECActualStorage actualStorage=factory.createActualStorage();
        AECData cacheData=new AECData(config);
        // The cached storage reads through the actual storage and shares cacheData and cacheState
        // with the manager built below.
        AdvancedCachedEntityStorage storage=new AdvancedCachedEntityStorage(cacheData, actualStorage, cacheState, config);
        // An already published EntityStorage is kept; in that case this cached storage still backs
        // the manager but is not the one published.
        if (!Environment.isPublished(EntityStorage.class)){
        	EntityStorage entityStorage=storage;
            // The system property named after EntityStorageWrapper's class name plus ".className"
            // may name a class to wrap the storage; blank or absent means no wrapping.
            String wrapperClassName=System.getProperty(EntityStorageWrapper.class.getName()+".className");
            if (!StringUtils.isBlank(wrapperClassName)){
            	// The named class is created through its no-argument constructor, and a failure
            	// propagates out of publish.
            	EntityStorageWrapper wrapper=(EntityStorageWrapper)Class.forName(wrapperClassName).newInstance();
            	entityStorage=wrapper.wrap(entityStorage);
            }
            Environment.publish(EntityStorage.class, entityStorage);
        }
        AECServerModificationsCache modificationsCache=factory.createModificationsCache(config);
        // This createUpdater overload pulls modifications from a provider into the modifications
        // cache.
        AECServerModificationsCacheUpdater modificationsCacheUpdater=factory.createUpdater(factory.createModificationProvider(), modificationsCache, config);
        AECServerModificationsCacheCleaner cleaner=factory.createCleaner(modificationsCache);
        // The modifications cache is published before the manager exists, so anything resolving it
        // never sees a published manager without it.
        Environment.publish(AECServerModificationsCache.class, modificationsCache);
        // The second createUpdater overload builds the cache updater that reads from the
        // modifications cache and updates cacheData.
        AECUpdater cacheUpdater=factory.createUpdater(modificationsCache, cacheData, cacheState, config);
        Environment.publish(EntityCacheManager.class, (EntityCacheManager)new AECServerManager(cacheUpdater, cacheData, storage, cacheState, config,
        		modificationsCache, modificationsCacheUpdater, cleaner));
    }
    
    @Override
    public void invalidate(ModificationData<EntityReference<?>> ref){
    	// Records the reference with the current time before the base invalidation runs.
    	cache.registerUpdatedEntity(ref, new Date());
    	super.invalidate(ref);
    }
    
    @Override
    public void dispose(){
    	// Stops the modifications updater and cleaner before the base manager is disposed.
    	cacheUpdater.dispose();
    	cacheCleaner.dispose();
    	super.dispose();
    }
    
    @Override
    public void reset(){
    	// Resets base cache state first, then clears the modifications cache.
    	super.reset();
        cache.reset();
    }
    
	/**
	 * Class-factory interface
	 *
	 */
    public interface AECServerFactory extends AECFactory{

    	/**
    	 * Creates server-related cache
    	 * @param configuration
    	 * @return
    	 */
    	AECServerModificationsCache createModificationsCache(AECConfiguration configuration);
    	/**
    	 * Creates cache updater
    	 * @param modificationsProvider
    	 * @param modificationsCache
    	 * @param configuration
    	 * @return
    	 */
    	AECServerModificationsCacheUpdater createUpdater(CacheDataModificationProvider<EntityReference<?>> modificationsProvider, AECServerModificationsCache modificationsCache, AECConfiguration configuration);
    	/**
    	 * Creates cache cleaner
    	 * @param modificationCache
    	 * @return
    	 */
    	AECServerModificationsCacheCleaner createCleaner(AECServerModificationsCache	 modificationCache);
    }
}
