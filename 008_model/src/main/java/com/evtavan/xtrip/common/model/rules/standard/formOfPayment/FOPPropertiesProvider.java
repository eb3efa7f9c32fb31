package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

/**
 * Набор свойств объекта правил проверки форм оплаты
 */
public interface FOPPropertiesProvider {
}
