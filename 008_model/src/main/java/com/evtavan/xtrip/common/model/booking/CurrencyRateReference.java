/*
 * Points to a CurrencyRate by its dictionary code. getType reports CurrencyRate.class, so generic
 * DictionaryReference code knows which entry type it refers to.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class CurrencyRateReference extends DictionaryReference<CurrencyRate> {

    private static final long serialVersionUID = -747693286586345977L;

    public CurrencyRateReference() {
    }

    public CurrencyRateReference(String code) {
        super(code);
    }

    @Override
    public Class<com.evtavan.xtrip.common.model.booking.CurrencyRate> getType() {
        return com.evtavan.xtrip.common.model.booking.CurrencyRate.class;
    }
}
