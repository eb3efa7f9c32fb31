/*
 * Wraps a single object reference under the key "value", which can be read and written by typed
 * accessor or by string key.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class ReferenceItemExport extends BaseEntityExport{

	private ObjectReferenceExport value;

	/**
	 * @return Value for member 'value'
	 */
	public ObjectReferenceExport getValue() {
		return value;
	}

	/**
	 * @param value Value for member 'value'
	 */
	public void setValue(ObjectReferenceExport value) {
		this.value = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("value".equals(memberId)) {
			return value;
		}
		return super.getValue(memberId);
	}

	/**
	 * A non-null value that is not an ObjectReferenceExport throws ClassCastException; any other
	 * key goes to the superclass.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("value".equals(memberId)) {
			this.value = (ObjectReferenceExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
