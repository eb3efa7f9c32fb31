package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.cache.common.ReferenceActualizationResult;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageRollbackParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

/**
 * Хранилище сущностей, к которому обращается кэш (минуя кэш)
 */
public interface AECActualStorage {

	<E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> classEntity, ProjectionQuery query,
			EntityStorageSearchParameters parameters) throws Exception;

	<E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> classEntity, SearchQuery query,
			EntityStorageSearchParameters parameters) throws Exception;

	<E extends BaseEntity> EntityContainer<E> save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters)
			throws Exception;

	<E extends BaseEntity> EntityContainer<E> rollback(EntityContainer<E> etc, int versionNumber, EntityStorageRollbackParameters parameters)
			throws Exception;

	<E extends BaseEntity> EntityContainer<E> load(Class<E> entityType, String uid, Integer versionNumber) throws Exception;

	<E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref, EntityStorageLoadParameters parameters) throws Exception;

	<E extends BaseEntity> boolean isAvailable(Class<E> entityType, String uid, EntityStorageIsAvailableParameters parameters)
			throws Exception;

	<E extends BaseEntity> void delete(EntityReference<E> ref, EntityStorageDeleteParameters parameters) throws Exception;

	<E extends BaseEntity> void delete(EntityContainer<E> etc, EntityStorageDeleteParameters parameters) throws Exception;

	<E extends BaseEntity> ReferenceActualizationResult<E> actualizeReference(EntityReference<E> ref,
			EntityStorageActualizeParameters parameters) throws Exception;

	<E extends BaseEntity, T extends BaseEntity> ReferenceActualizationResult<T> actualizeNestedReference(NestedEntityReference<E, T> ref,
			EntityStorageActualizeParameters parameters) throws Exception;
}
