package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;

/**
 * Base of the builders of stored entities: create() saves the built entity in a new container, or
 * in the container given by containerUid.
 */
public abstract class TestEntityBuilder<E extends BaseEntity, B extends TestEntityBuilder<E, B>> {

	protected final E entity;

	private String containerUid;

	protected TestEntityBuilder(E entity) {
		this.entity = entity;
	}

	@SuppressWarnings("unchecked")
	protected B self() {
		return (B) this;
	}

	public B containerUid(String uid) {
		this.containerUid = uid;
		return self();
	}

	public E getEntity() {
		return entity;
	}

	public EntityContainer<E> create() {
		EntityContainer<E> result = containerUid == null ? EntityContainer.create(entity) : EntityContainer.create(entity, containerUid);
		EntityStorage.get().save(result, false);
		return result;
	}
}
