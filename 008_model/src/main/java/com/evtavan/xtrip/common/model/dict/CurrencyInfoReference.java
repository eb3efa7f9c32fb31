/*
 * Typed pointer to a CurrencyInfo entry that can be built from a code or taken from an existing
 * currency entry.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CurrencyInfo by its code.
 */
public class CurrencyInfoReference extends DictionaryReference<CurrencyInfo> {

    private static final long serialVersionUID = -1986533664831717449L;

    public CurrencyInfoReference() {
    }

    public CurrencyInfoReference(String code) {
        super(code);
    }

    /**
     * A null currency gives a reference with a null code rather than throwing.
     */
    public CurrencyInfoReference(CurrencyInfo currency) {
        super(currency != null ? currency.getCode() : null);
    }

    @Override
    public Class<CurrencyInfo> getType() {
        return CurrencyInfo.class;
    }
}
