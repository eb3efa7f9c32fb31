package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a Country by its code.
 */
public class CountryReference extends DictionaryReference<Country> {

    private static final long serialVersionUID = -942085058472695028L;

    /**
     * No-argument constructor for deserialization.
     */
    public CountryReference() {
    }

    public CountryReference(String code) {
        super(code);
    }

    @Override
    public Class<Country> getType() {
        return Country.class;
    }
}
