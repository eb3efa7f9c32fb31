/*
 * Adds nothing to TestPaymentDocumentBuilder; it only supplies a new CreditBankTransferOrder as
 * the entity to fill and store.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.finance.CreditBankTransferOrder;

public class TestCreditBankTransferOrderBuilder extends TestPaymentDocumentBuilder<CreditBankTransferOrder, TestCreditBankTransferOrderBuilder> {

	public TestCreditBankTransferOrderBuilder() {
		super(new CreditBankTransferOrder());
	}
}
