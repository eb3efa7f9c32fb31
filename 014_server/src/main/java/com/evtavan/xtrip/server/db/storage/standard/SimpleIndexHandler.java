package com.evtavan.xtrip.server.db.storage.standard;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.IndexProperty;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Обработчик индексов, использующий единичные индексы. Т.е. все нужные данные
 * для индекса хранятся в одной таблице базы, и представление индекса строится
 * из данных одной строки таблицы.
 * предопределенные параметры индекса:
 * "useSimpleIndexHandler"="true" - означает, что для этого индекса необходимо использовать простой обработчик
 * "indexHandlerInterceptor" - имя класса, являющегося перехватчиком для простого обработчика.
 */
public class SimpleIndexHandler<E extends BaseEntity> implements IndexHandler<E, EntityIndex<E>> {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final Class<? extends BaseIndexData<E, EntityIndex<E>>> dataCls;
	private final Class<EntityIndex<E>> indexCls;
	private final Class<E> entityCls;
	private final SimpleIndexHandlerInterceptor<E> interceptor;

	/**
	 * Интерфейс обработчика индекса, использующего для заполнения индекса впомогательный
	 * класс, собирающий поля индекса в агрегированное значение.
	 */
	public interface SimpleIndexHandlerInterceptor<E extends BaseEntity> {

		/**
		 * Обновление данных, агрегируемых в данном индексе.
		 *
		 * @param indexData данные индекса.
		 * @param dataAggregator накопитель данных для поиска.
		 * @param entityContainer контейнер сущности.
		 */
		void update(BaseIndexData<E, EntityIndex<E>> indexData, DataAggregator dataAggregator, EntityContainer<E> entityContainer);
	}

	/**
	 * Конструктор обработчика индекса.
	 *
	 * @param entityId uid типа сущности, для которого построен индекс.
	 */
	@SuppressWarnings("rawtypes")
	public SimpleIndexHandler(String entityId) {
		MetaRegistry registry = MetaRegistry.get();
		EntityType entityType = registry.getEntities().get(entityId);
		if (entityType == null)
			throw new IllegalArgumentException("no entity is registered for id " + entityId);
		IndexType indexType = null;
		// The index flagged with "useSimpleIndexHandler"="true" is used; when none of the entity's
		// indexes is flagged, the first registered index whose entity id matches is used.
		for (IndexType item : registry.getIndexes().values()) {
			if (item.getEntityId().equals(entityId)) {
				boolean flagged = "true".equals(item.getParameters().get("useSimpleIndexHandler"));
				if (indexType == null || flagged)
					indexType = item;
				if (flagged)
					break;
			}
		}
		if (indexType == null)
			throw new IllegalArgumentException("no index is registered for entity " + entityId);
		try {
			// The data class name is the index id plus "Data", and the index class name is the
			// index id itself.
			dataCls = (Class<? extends BaseIndexData<E, EntityIndex<E>>>) XSHelper.getClass(indexType.getId() + "Data");
			indexCls = XSHelper.getClass(indexType.getId());
			entityCls = XSHelper.getClass(entityId);
			String className = indexType.getParameters().get("indexHandlerInterceptor");
			// The interceptor class named in "indexHandlerInterceptor" needs a public no-argument
			// constructor; with no parameter the interceptor stays null and create skips it.
			interceptor = (SimpleIndexHandlerInterceptor<E>) (className != null ? XSHelper.getClass(className).newInstance() : null);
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

	@SuppressWarnings("unchecked")
	@Override
	public void create(EntityContainer<E> etc, Collection<BaseIndexData<E, EntityIndex<E>>> indexes) {
		BaseIndexData<E, EntityIndex<E>> data = null;
		try {
			data = dataCls.newInstance();
		} catch (Exception e) {
			log.error("unable to instantiate data class " + dataCls, e);
			throw new IllegalArgumentException(e);
		}
		// The data object is added to indexes before it is filled, so an exception below leaves a
		// partly filled entry in the collection.
		indexes.add(data);
		DataAggregator aggregator = new DataAggregator();
		E ett = etc.getEntity();
		// The entity uid is the navigation key linking the index row to its entity.
		data.setNavigationKey(ett.getUid());
		MetaRegistry metaRegistry = MetaRegistry.get();
		// The index type is looked up again by the index class name, so the metadata key must
		// equal that class name.
		IndexType indexType = metaRegistry.getIndexes().get(indexCls.getName());
		for (IndexProperty property : indexType.getProperties().values()) {
			Object value = ReflectionUtil.getValue(entityCls, ett, property.getId());
			if (value != null) {
				// Localized strings are stored as their string value rather than the object.
				if (value instanceof L10nString) {
					ReflectionUtil.setValue(dataCls, data, property.getId(), ((L10nString) value).getStringValue());
				} else if (value instanceof EntityReference) {
					EntityReference<? extends BaseEntity> ref = (EntityReference<?>) value;
					ReflectionUtil.setValue(dataCls, data, property.getId(), ref.getUid());
					// A reference fills three data fields: the property id itself gets the uid,
					// plus "<id>EntityClassName" and "<id>ReferenceCaption"; e.g. property "owner"
					// needs ownerEntityClassName and ownerReferenceCaption.
					ReflectionUtil.setValue(dataCls, data, String.format("%sEntityClassName", property.getId()), ref.getType().getName());
					ReflectionUtil.setValue(dataCls, data, String.format("%sReferenceCaption", property.getId()), ref.getCaption());
				} else if (value instanceof DictionaryReference) {
					DictionaryReference<?> ref = (DictionaryReference<?>) value;
					// A dictionary reference is stored by its code only.
					ReflectionUtil.setValue(dataCls, data, property.getId(), ref.getCode());
				} else {
					ReflectionUtil.setValue(dataCls, data, property.getId(), value);
				}
			}
			// Dates are stored in the index field but left out of the aggregated search data.
			if (value instanceof Date) {
				continue;
			}
			// Null values are still passed to the aggregator.
			aggregator.aggregate(value);
		}
		for (IndexCollection coll : indexType.getCollections().values()) {
			Object value = ReflectionUtil.getValue(entityCls, ett, coll.getId());
			// Only Collection values are copied, through a setter method rather than a field.
			if (value != null && value instanceof Collection) {
				ReflectionUtil.setMethodValue(dataCls, data, coll.getId(), value);
			}
			aggregator.aggregate(value);
		}
		if (interceptor != null) {
			// The interceptor runs after all standard fields are filled, so it can read them and
			// add to the aggregator.
			interceptor.update(data, aggregator, etc);
		}
		// Aggregated data is taken last, after the interceptor has added its values.
		data.setAggregatedData(aggregator.toString());
	}
}
