package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Кэширование сущностей типа: accept решает, помещается ли в кэш загруженная сущность
 */
public interface AECEntityHandler<E extends BaseEntity> {

	Class<E> getEntityType();

	/**
	 * Returning false keeps the entity out of the cache; the loaded container is still returned to
	 * the caller.
	 */
	boolean accept(E item);
}
