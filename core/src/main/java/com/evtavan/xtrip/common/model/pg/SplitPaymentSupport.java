package com.evtavan.xtrip.common.model.pg;

import com.evtavan.xtrip.common.model.system.PaymentType;

/**
 * Платёжный шлюз с расщеплением платежа: основной тип оплаты делится на части поставщика и агентства
 */
public interface SplitPaymentSupport {

	/**
	 * The payment type that is split into the supplier and agency types below.
	 */
	PaymentType getSplitMainPaymentType();

	PaymentType getSplitSupplierPaymentType();

	PaymentType getSplitAgencyPaymentType();
}
