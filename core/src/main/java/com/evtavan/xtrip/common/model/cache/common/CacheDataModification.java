package com.evtavan.xtrip.common.model.cache.common;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Изменения объектов: ссылки с моментами изменения и момент, по который изменения учтены (null -
 * изменения не могут быть получены, кэш нужно сбросить)
 */
public class CacheDataModification<A> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys are ModificationData, so the same item listed with different groups gives separate
	 * entries. LinkedHashMap keeps the order in which entries were added.
	 */
	private final Map<ModificationData<A>, Date> updatedReferences = new LinkedHashMap<>();

	private Date timeStamp;

	public Map<ModificationData<A>, Date> getUpdatedReferences() {
		return updatedReferences;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
