/*
 * Holds only a ticket number as a String, reachable through getNumber and setNumber or through the
 * key "number"; other keys go to the superclass.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class RelatedTicket extends BaseEntityExport{

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("number".equals(memberId)) {
			return number;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("number".equals(memberId)) {
			this.number = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
