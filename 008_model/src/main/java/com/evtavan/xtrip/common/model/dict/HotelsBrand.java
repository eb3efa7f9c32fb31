/*
 * Plain dictionary entry with no extra fields; toReference wraps its code in a
 * HotelsBrandReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of hotels brands.
 */
public class HotelsBrand extends BaseDictionary {

    private static final long serialVersionUID = -6127493830533980959L;

    @Override
    public HotelsBrandReference toReference() {
        return new HotelsBrandReference(getCode());
    }
}
