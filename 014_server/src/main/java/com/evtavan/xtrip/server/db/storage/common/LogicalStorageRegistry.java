/*
 * Keeps the interceptors, index handlers and physical storages that the storage layer looks up,
 * and hands them out through getters. Each interceptor register method appends to a plain list and
 * re-sorts it by ascending getPriority, so callers iterate the lowest priority first. Index
 * handlers stay in registration order and storages are keyed by uid. Interceptor getters return
 * the live backing lists rather than copies, while getStorageList returns a fresh list. None of
 * the collections is synchronized, and dispose releases every registered storage.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry of logical storage components. Outside of test mode it returns the cached published instance.
 *
 */
public class LogicalStorageRegistry implements Disposable {
	private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Holder is initialized only on first access, so the published instance is fetched once, the
     * first time get runs outside test mode, and is then reused for the life of the class.
     */
    private static class Holder {
        public static final LogicalStorageRegistry INSTANCE = Environment.getPublished(LogicalStorageRegistry.class);
    }

    @SuppressWarnings("cast")
    public static LogicalStorageRegistry get(){
        // In test mode the lookup repeats on every call and Holder is never touched, so a test
        // that publishes a different registry gets that registry rather than the first one cached.
        if(!Environment.isTest())
            return Holder.INSTANCE;
        return Environment.getPublished(LogicalStorageRegistry.class);
    }

    /**
     * Kept sorted by ascending priority by both the register and unregister methods.
     */
    private final List<EntityInterceptor> entityInterceptors = new ArrayList<>();

    /**
     * Package-private, so other classes in this package can read this list directly without the
     * getter.
     */
    final List<EntityStorageOperationCompletedInterceptor> entityOperationCompletedInterceptors = new ArrayList<>();

    private final List<IndexHandler<?,?>> indexHandlers = new ArrayList<>();  
    
    private final List<AssetStorageOperationStartedInterceptor> assetOperationStartedInterceptors = new ArrayList<>();    
    
    final List<AssetStorageOperationCompletedInterceptor> assetOperationCompletedInterceptors = new ArrayList<>();   
    
    private final List<DictionaryStorageOperationCompletedInterceptor> dictionaryOperationCompletedInterceptors = new ArrayList<>();
    
    private final List<DictionaryStorageOperationStartedInterceptor> dictionaryOperationStartedInterceptors = new ArrayList<>();   
    
    private final List<DbInterceptor> storageInterceptors = new ArrayList<>();
    
    /**
     * Keyed by getUid, so registering a second storage with the same uid replaces the first, and
     * the replaced one is no longer reached by dispose.
     */
    private final Map<String,PhysicalStorage> storages = new HashMap<>();

    public void registerEntityInterceptor(EntityInterceptor interceptor){
        entityInterceptors.add(interceptor);
        // Sorting after every add keeps the list ordered by priority, and because Collections.sort
        // is stable, interceptors with equal priority stay in registration order.
        Collections.sort(entityInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered entity interceptor - "+interceptor);
    }

    public void unRegisterEntityInterceptor(Class<?> cls){
        Iterator<EntityInterceptor> iterator = entityInterceptors.iterator();
        while(iterator.hasNext()){
            EntityInterceptor interceptor = iterator.next();
            // Compares the exact runtime class, so subclasses of cls stay registered, while every
            // instance of cls itself is removed.
            if (interceptor.getClass().equals(cls))
                iterator.remove();
        }
        Collections.sort(entityInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("unregistered entity interceptor - "+cls.getName());
    }

    public void registerIndexHandler(IndexHandler<?,?> handler){
        // Not sorted and not checked for duplicates, so the same handler can be added twice and
        // lookups see handlers in registration order.
        indexHandlers.add(handler);
        log.debug("registered index handler - "+handler);
    }

    public void unregisterIndexHandler(IndexHandler<?,?> handler){
        // List.remove drops only the first equal occurrence, so a handler added twice stays
        // registered once.
        indexHandlers.remove(handler);
        log.debug("unregistered index handler - "+handler);
    }

    public void registerEntityOperationCompletedInterceptor(EntityStorageOperationCompletedInterceptor interceptor){
        entityOperationCompletedInterceptors.add(interceptor);
        Collections.sort(entityOperationCompletedInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered entity operation completed interceptor - "+interceptor);
    }

    public <E extends BaseEntity> Collection<IndexHandler<E, EntityIndex<E>>> getIndexHandlers(Class<E> cls) {
        Collection<IndexHandler<E, EntityIndex<E>>> result = new ArrayList<>();
        for(@SuppressWarnings("rawtypes") IndexHandler handler:indexHandlers){
            // A handler matches when its entity type equals cls exactly, or when that type is
            // abstract and a supertype of cls; a handler for abstract A matches subclass B, but a
            // handler for concrete B does not match a subclass of B.
            if(handler.getEntityType().equals(cls)||(Modifier.isAbstract(handler.getEntityType().getModifiers())&&handler.getEntityType().isAssignableFrom(cls))){
                // The raw handler is cast to the caller's generic type without a check, and the
                // entity-type test above is the only guard.
                @SuppressWarnings("unchecked")
                IndexHandler<E,EntityIndex<E>> rightHandler=handler;
                result.add(rightHandler);
            }
        }
        return result;
    }
        
    public List<EntityStorageOperationCompletedInterceptor> getEntityOperationCompletedInterceptors() {
        // Returns the live list, so a caller that adds to it changes the registry and can break
        // the priority order.
        return entityOperationCompletedInterceptors;
    }

    public List<EntityInterceptor> getEntityInterceptors() {
        return entityInterceptors;
    }
    
    public void registerAssetOperationCompletedInterceptor(AssetStorageOperationCompletedInterceptor interceptor) {
    	assetOperationCompletedInterceptors.add(interceptor);
    	Collections.sort(assetOperationCompletedInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered asset operation completed interceptor - "+interceptor);
    }
    
    public void registerAssetOperationStartedInterceptor(AssetStorageOperationStartedInterceptor interceptor) {
    	assetOperationStartedInterceptors.add(interceptor);
    	Collections.sort(assetOperationStartedInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered asset operation started interceptor - "+interceptor);
    }
    
    public void registerPhysicalStorage(PhysicalStorage storage) {
    	storages.put(storage.getUid(), storage);
        log.debug("registered storage - "+storage);
    }

	public PhysicalStorage getStorage(String uid) {
		return storages.get(uid);
	}

	public Collection<PhysicalStorage> getStorageList() {
		// Copies the values, so callers can change the returned list without affecting the
		// registry.
		return new ArrayList<>(storages.values());
	}

    public List<AssetStorageOperationCompletedInterceptor> getAssetOperationCompletedInterceptors() {
        return assetOperationCompletedInterceptors;
    }


    public List<AssetStorageOperationStartedInterceptor> getAssetOperationStartedInterceptors() {
		return assetOperationStartedInterceptors;
	}
    
    @SuppressWarnings("unchecked")
	public <E extends BaseEntity,I extends EntityIndex<E>> IndexHandler<E,I> getIndexHandler(Class<I> cls){
        for (@SuppressWarnings("rawtypes") IndexHandler handler : indexHandlers) {
            if (handler.getIndexClass().equals(cls))
                return handler;
        }
        throw new IllegalArgumentException("no handler registered for index " + cls.getName());
    }

	public void registerDictionaryOperationCompletedInterceptor(DictionaryStorageOperationCompletedInterceptor interceptor) {
    	dictionaryOperationCompletedInterceptors.add(interceptor);
    	Collections.sort(dictionaryOperationCompletedInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered dictionary operation completed interceptor - "+interceptor);
	}

	public void registerDictionaryOperationStartedInterceptor(DictionaryStorageOperationStartedInterceptor interceptor) {
    	dictionaryOperationStartedInterceptors.add(interceptor);
    	Collections.sort(dictionaryOperationStartedInterceptors, INTERCEPTORS_COMPARATOR);
        log.debug("registered dictionary operation started interceptor - "+interceptor);
	}    

    public List<DictionaryStorageOperationCompletedInterceptor> getDictionaryOperationCompletedInterceptors() {
        return dictionaryOperationCompletedInterceptors;
    }

    public List<DictionaryStorageOperationStartedInterceptor> getDictionaryOperationStartedInterceptors() {
        return dictionaryOperationStartedInterceptors;
    }

    public void registerDbInterceptor(DbInterceptor interceptor) {
    	storageInterceptors.add(interceptor);
    	// Orders by ascending priority, the same ordering INTERCEPTORS_COMPARATOR gives the other
    	// lists.
    	Collections.sort(storageInterceptors, new Comparator<DbInterceptor>() {
			@Override
			public int compare(DbInterceptor o1, DbInterceptor o2) {
				return Double.compare(o1.getPriority(), o2.getPriority());
			}
		});
        log.debug("registered storage completed interceptor - "+interceptor);
    }
    
    public Collection<DbInterceptor> getDbInterceptors(){
    	// Returns the live sorted list, not a copy.
    	return storageInterceptors;
    }

    @SuppressWarnings("rawtypes")
	final static Comparator<HasPriority> INTERCEPTORS_COMPARATOR = new Comparator<HasPriority>() {
		@Override
		public int compare(HasPriority o1, HasPriority o2) {
			return Double.compare(o1.getPriority(), o2.getPriority());
		}
	};

    @Override
    public void dispose() {
        // Disposes each storage but leaves the map and interceptor lists populated.
        for(PhysicalStorage storage:storages.values())
            storage.dispose();
    }

}
