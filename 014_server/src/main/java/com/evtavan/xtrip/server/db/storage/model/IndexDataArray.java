/*
 * Declares a two-way conversion between an implementing object and an index data value of type D,
 * with toData producing one and fromData loading one.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;

public interface IndexDataArray<E extends BaseEntity,I extends EntityIndex<E>,D extends BaseIndexData<E,I>>{
	public D toData();
	public void fromData(D data);		
}
