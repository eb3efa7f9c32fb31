/*
 * Supplies a new DebitBankTransferOrder to TestPaymentDocumentBuilder, which holds every setter
 * used on it.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;

public class TestDebitBankTransferOrderBuilder extends TestPaymentDocumentBuilder<DebitBankTransferOrder, TestDebitBankTransferOrderBuilder> {

	public TestDebitBankTransferOrderBuilder() {
		super(new DebitBankTransferOrder());
	}
}
