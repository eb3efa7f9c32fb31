/*
 * Points to a HotelsBrand by code only; the no-argument constructor leaves the code to the
 * superclass, and getType fixes the target class.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a HotelsBrand by its code.
 */
public class HotelsBrandReference extends DictionaryReference<HotelsBrand> {

    private static final long serialVersionUID = -7624007163687088458L;

    public HotelsBrandReference() {
    }

    public HotelsBrandReference(String code) {
        super(code);
    }

    @Override
    public Class<HotelsBrand> getType() {
        return HotelsBrand.class;
    }
}
