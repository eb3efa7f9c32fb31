/*
 * Holds one fop component of a billing item: a nomenclature reference, a hidden flag and an amount
 * with VAT. All three can be read and written by name through getValue and setValue.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AmountWithVatExport;

public class BillingItemFopComponentExport extends BaseEntityExport {

	private ObjectReferenceExport nomenclature;

	public ObjectReferenceExport getNomenclature() {
		return nomenclature;
	}

	public void setNomenclature(ObjectReferenceExport value) {
		this.nomenclature = value;
	}

	/**
	 * Declared as Boolean, so besides true and false it is null when never set.
	 */
	private Boolean hidden;

	public Boolean getHidden() {
		return hidden;
	}

	public void setHidden(Boolean value) {
		this.hidden = value;
	}

	private AmountWithVatExport amount;

	public AmountWithVatExport getAmount() {
		return amount;
	}

	public void setAmount(AmountWithVatExport value) {
		this.amount = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("nomenclature".equals(memberId))
			return nomenclature;
		if ("hidden".equals(memberId))
			return hidden;
		if ("amount".equals(memberId))
			return amount;
		return super.getValue(memberId);
	}

	/**
	 * Every field here is settable by name, and a null value clears it. The hidden flag accepts
	 * only a Boolean, not a string such as "true".
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("nomenclature".equals(memberId)) {
			nomenclature = (ObjectReferenceExport) value;
			return;
		}
		if ("hidden".equals(memberId)) {
			hidden = (Boolean) value;
			return;
		}
		if ("amount".equals(memberId)) {
			amount = (AmountWithVatExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
