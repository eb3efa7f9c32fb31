/*
 * Fills a DebitSlip through TestPaymentDocumentBuilder, adding only type(), which sets the slip's
 * DebitSlipType.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipType;

public class TestDebitSlipBuilder extends TestPaymentDocumentBuilder<DebitSlip, TestDebitSlipBuilder> {

	public TestDebitSlipBuilder() {
		super(new DebitSlip());
	}

	public TestDebitSlipBuilder type(DebitSlipType value) {
		entity.setType(value);
		return this;
	}
}
