/*
 * Serializable carrier that pairs one entity with its index data, grouped in lists under string
 * keys.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MigrationEntityBatch implements Serializable {
	private PhysicalEntityData<BaseEntity> entity;
	/**
	 * Created empty and never reassigned. getIndexes returns this live map, so callers fill it in
	 * place, and serialization needs every stored value to be serializable.
	 */
	private final Map<String, List<BaseIndexData<BaseEntity, EntityIndex<BaseEntity>>>> indexes = new HashMap<>();

	public PhysicalEntityData<BaseEntity> getEntity() {
		return entity;
	}

	public void setEntity(PhysicalEntityData<BaseEntity> entity) {
		this.entity = entity;
	}

	public Map<String, List<BaseIndexData<BaseEntity, EntityIndex<BaseEntity>>>> getIndexes() {
		return indexes;
	}

}
