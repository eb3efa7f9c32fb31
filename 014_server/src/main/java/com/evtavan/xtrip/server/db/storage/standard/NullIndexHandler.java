/*
 * Index handler that produces no index data: create leaves the collection untouched, so entities
 * of its type get no index rows. It only resolves the data, index and entity classes from registry
 * ids so callers can query them. ServerLogicalStorageConfigurator builds one for every index whose
 * "useNullIndexHandler" parameter is "true".
 */
package com.evtavan.xtrip.server.db.storage.standard;

import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Обработчик индексов, не записывающий индексы в базу и возвращающий пустые
 * списки данных индексов.
 */
public class NullIndexHandler<E extends BaseEntity> implements IndexHandler<E, EntityIndex<E>> {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final Class<? extends BaseIndexData<E, EntityIndex<E>>> dataCls;
	private final Class<EntityIndex<E>> indexCls;
	private final Class<E> entityCls;


	/**
	 * Конструктор обработчика индекса.
	 *
	 * @param indexId uid типа индекса.
	 * @param entityId uid типа сущности, для которого построен индекс.
	 */
	public NullIndexHandler(String indexId, String entityId) {
		MetaRegistry registry = MetaRegistry.get();
		EntityType entityType = registry.getEntities().get(entityId);
		// The entity id must be registered in MetaRegistry, or construction fails before any class
		// is looked up.
		if (entityType == null)
			throw new IllegalArgumentException("no entity is registered for id " + entityId);
		try {
			// The data class name is the index id with "Data" appended, so index id "a.b.X"
			// resolves "a.b.XData". Any lookup failure is logged and rethrown as
			// IllegalArgumentException, so no handler is left with unset classes.
			dataCls = XSHelper.getClassForName(indexId + "Data");
			indexCls = XSHelper.getClassForName(indexId);
			entityCls = XSHelper.getClassForName(entityId);
		} catch (Exception e) {
			log.error("unable to instantiate classes", e);
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public Class<? extends BaseIndexData<E, EntityIndex<E>>> getDataClass() {
		return dataCls;
	}

	@Override
	public Class<EntityIndex<E>> getIndexClass() {
		return indexCls;
	}

	@Override
	public Class<E> getEntityType() {
		return entityCls;
	}

	/**
	 * Adds nothing to indexes, whatever the entity holds.
	 */
	@Override
	public void create(EntityContainer<E> etc, Collection<BaseIndexData<E, EntityIndex<E>>> indexes) {
	}
}
