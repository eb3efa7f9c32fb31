/*
 * A dictionary entry whose toReference gives a HotelSubProviderReference built from the entry's
 * code alone.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

public class HotelSubProvider extends BaseDictionary {

    private static final long serialVersionUID = 1871545930351959303L;


    @Override
    public HotelSubProviderReference toReference() {
        return new HotelSubProviderReference(getCode());
    }
}
