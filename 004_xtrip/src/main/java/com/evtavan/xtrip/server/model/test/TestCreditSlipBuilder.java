/*
 * Fills a CreditSlip through the setters of TestPaymentDocumentBuilder and adds only type(), which
 * sets the slip's CreditSlipType.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.CreditSlipType;

public class TestCreditSlipBuilder extends TestPaymentDocumentBuilder<CreditSlip, TestCreditSlipBuilder> {

	public TestCreditSlipBuilder() {
		super(new CreditSlip());
	}

	public TestCreditSlipBuilder type(CreditSlipType value) {
		entity.setType(value);
		return this;
	}
}
