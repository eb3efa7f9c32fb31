package com.evtavan.xtrip.common.model.pg;

import com.evtavan.xtrip.common.model.system.PaymentType;

/**
 * Реестр шлюзов с расщеплением платежа (публикуется в окружении)
 */
public interface SplitPaymentRegistry {

	/**
	 * Шлюз, у которого тип оплаты - расщеплённый или оплата поставщику; null - обычный тип оплаты
	 */
	SplitPaymentSupport isSplitOrSupplierPaymentType(PaymentType paymentType);
}
