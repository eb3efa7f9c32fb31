package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of countries.
 */
public class Country extends BaseDictionary {

    private static final long serialVersionUID = 7186379675063185187L;

    @Override
    public CountryReference toReference() {
        return new CountryReference(getCode());
    }
}
