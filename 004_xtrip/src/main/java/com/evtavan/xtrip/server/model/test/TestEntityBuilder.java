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

	private EntityContainer<E> container;

	protected TestEntityBuilder(E entity) {
		this.entity = entity;
	}

	/**
	 * Fills the entity of a container made beforehand, so that references to it exist before it is
	 * built.
	 */
	protected TestEntityBuilder(EntityContainer<E> container) {
		this(container.getEntity());
		this.container = container;
	}

	/**
	 * The cast holds as long as each subclass passes itself as B.
	 */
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

	/**
	 * Saves the entity; a builder creating again saves the same container anew.
	 */
	public EntityContainer<E> create() {
		// The container is made on the first create only, so a containerUid set after that has no
		// effect.
		if (container == null) {
			container = containerUid == null ? EntityContainer.create(entity) : EntityContainer.create(entity, containerUid);
		}
		EntityStorage.get().save(container, false);
		return container;
	}
}
