package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;

/**
 * Результат финансовых правил счёта на предоплату: данные документа
 */
public class InvoicePrepaymentActionSet {

	private FinanceDocumentData data;

	/**
	 * Each call replaces the data, so the last value set wins.
	 */
	public void setInvoicePrepaymentData(FinanceDocumentData value) {
		data = value;
	}

	public FinanceDocumentData getData() {
		return data;
	}
}
