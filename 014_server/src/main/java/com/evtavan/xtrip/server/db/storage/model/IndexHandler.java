/*
 * Turns an entity container into index data: create adds entries derived from the container to a
 * collection the caller supplies, and the three getters report the data, index and entity classes
 * the handler works with.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Collection;

/**
 * Converts entity container into index-bean. 
 */
public interface IndexHandler<E extends BaseEntity,I extends EntityIndex<E>> {
	public Class<? extends BaseIndexData<E,I>> getDataClass();
	public Class<I> getIndexClass();
	public Class<E> getEntityType();
	/**
	 * Adds to results rather than returning a new collection, so one caller-owned collection can
	 * gather entries from several handlers.
	 */
	public void create(EntityContainer<E> ctr, Collection<BaseIndexData<E,I>> results)throws Exception;
}
