/*
 * Points to a HotelSubProvider by its code and names that class as its type.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class HotelSubProviderReference extends DictionaryReference<HotelSubProvider> {

    private static final long serialVersionUID = 1295344899796687193L;

    /**
     * Leaves the code unset; the other constructor passes a code to the base reference.
     */
    public HotelSubProviderReference() {
    }

    public HotelSubProviderReference(String code) {
        super(code);
    }

    /**
     * Returns HotelSubProvider.class, written out with its full package name.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider> getType() {
        return com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider.class;
    }
}
