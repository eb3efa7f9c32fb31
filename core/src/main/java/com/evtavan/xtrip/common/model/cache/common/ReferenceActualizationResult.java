/*
 * Carries the outcome of actualizing an entity reference: the current reference, or null when the
 * entity was not found, and the moment of actualization. The cached entity storage treats a null
 * result and a null reference inside it alike, as a missing entity.
 */
package com.evtavan.xtrip.common.model.cache.common;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.Date;

/**
 * Результат актуализации ссылки: актуальная ссылка (null - объект не найден) и момент актуализации
 */
public class ReferenceActualizationResult<E extends BaseEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private EntityReference<E> reference;

	private Date timestamp;

	public EntityReference<E> getReference() {
		return reference;
	}

	public void setReference(EntityReference<E> reference) {
		this.reference = reference;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
}
