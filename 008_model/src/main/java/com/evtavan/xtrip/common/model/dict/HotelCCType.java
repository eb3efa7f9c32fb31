package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of the credit card types hotels accept.
 */
public class HotelCCType extends BaseDictionary {

    private static final long serialVersionUID = 4117349526204461953L;

    /**
     * Returns a HotelCCTypeReference holding only the code, not the full entry.
     */
    @Override
    public HotelCCTypeReference toReference() {
        return new HotelCCTypeReference(getCode());
    }
}
