/*
 * Represents a chart-of-accounts element as three object references, type, organization and
 * currency, each readable and writable by name.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class ChartOfAccountsElementExport extends BaseEntityExport {

	/**
	 * Each field holds a reference to another object rather than the object itself.
	 */
	private ObjectReferenceExport type;

	public ObjectReferenceExport getType() {
		return type;
	}

	public void setType(ObjectReferenceExport value) {
		this.type = value;
	}

	private ObjectReferenceExport organization;

	public ObjectReferenceExport getOrganization() {
		return organization;
	}

	public void setOrganization(ObjectReferenceExport value) {
		this.organization = value;
	}

	private ObjectReferenceExport currency;

	public ObjectReferenceExport getCurrency() {
		return currency;
	}

	public void setCurrency(ObjectReferenceExport value) {
		this.currency = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("type".equals(memberId))
			return type;
		if ("organization".equals(memberId))
			return organization;
		if ("currency".equals(memberId))
			return currency;
		return super.getValue(memberId);
	}

	/**
	 * Casts every value to ObjectReferenceExport, so all three names take the same type. Any other
	 * name, including a null one, is handed to super.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("type".equals(memberId)) {
			type = (ObjectReferenceExport) value;
			return;
		}
		if ("organization".equals(memberId)) {
			organization = (ObjectReferenceExport) value;
			return;
		}
		if ("currency".equals(memberId)) {
			currency = (ObjectReferenceExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
