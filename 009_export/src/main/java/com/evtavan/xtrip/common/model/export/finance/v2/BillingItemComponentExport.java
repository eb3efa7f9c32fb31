/*
 * Pairs an amount with VAT and a list of reference types for one component of a billing item,
 * readable and writable by member name.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.booking.v2.AmountWithVatExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;

import java.util.ArrayList;
import java.util.List;

public class BillingItemComponentExport extends BaseEntityExport {

	private AmountWithVatExport amount;

	public AmountWithVatExport getAmount() {
		return amount;
	}

	public void setAmount(AmountWithVatExport value) {
		this.amount = value;
	}

	private final List<ReferenceItemExport> types = new ArrayList<>();

	public List<ReferenceItemExport> getTypes() {
		return types;
	}

	@Override
	public Object getValue(String memberId) {
		if ("amount".equals(memberId))
			return amount;
		if ("types".equals(memberId))
			return types;
		return super.getValue(memberId);
	}

	/**
	 * Only amount can be set by name. The types list is reached through getTypes, and the name
	 * "types" goes on to super.setValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("amount".equals(memberId)) {
			amount = (AmountWithVatExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
