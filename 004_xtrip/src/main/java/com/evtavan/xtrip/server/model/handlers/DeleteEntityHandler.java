/*
 * Contract for deleting a batch of references to entities of the class reported by getEntityClass,
 * returning one result object for the whole batch.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;

import java.util.Collection;

/**
 * @param <E> entity class
 */
public interface DeleteEntityHandler<E extends BaseEntity> {
	
	Class<E> getEntityClass();
	BaseDeleteEntitiesResult delete(Collection<EntityReference<E>> refs);
}
