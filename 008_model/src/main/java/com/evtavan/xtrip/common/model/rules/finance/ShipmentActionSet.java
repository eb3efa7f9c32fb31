/*
 * Accumulates the finance document data set by shipment rules.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Результаты финансовых правил отгрузки: данные создаваемых финансовых документов
 */
public class ShipmentActionSet {

	/**
	 * An insertion-ordered set, so equal data added twice is kept once; the setter skips nulls.
	 */
	private final Set<FinanceDocumentData> datas = new LinkedHashSet<>();

	public void setFinanceDocumentData(FinanceDocumentData value) {
		if (value != null)
			datas.add(value);
	}

	public Set<FinanceDocumentData> getDatas() {
		return datas;
	}
}
