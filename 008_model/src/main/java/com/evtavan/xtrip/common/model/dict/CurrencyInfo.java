package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of currency infos.
 */
public class CurrencyInfo extends BaseDictionary {

    private static final long serialVersionUID = 7129899614323590706L;

    @Override
    public CurrencyInfoReference toReference() {
        return new CurrencyInfoReference(getCode());
    }
}
