/*
 * Points to a HotelCCType by its code alone; getType tells generic dictionary code which class
 * that code resolves against.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a HotelCCType by its code.
 */
public class HotelCCTypeReference extends DictionaryReference<HotelCCType> {

    private static final long serialVersionUID = 2860413292L;

    public HotelCCTypeReference() {
    }

    public HotelCCTypeReference(String code) {
        super(code);
    }

    @Override
    public Class<HotelCCType> getType() {
        return HotelCCType.class;
    }
}
