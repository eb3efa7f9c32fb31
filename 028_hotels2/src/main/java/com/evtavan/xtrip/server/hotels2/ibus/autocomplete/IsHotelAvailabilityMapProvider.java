/*
 * Routes on whether the city availability map in the context is empty. The key is "true" for an
 * empty map and "false" once it holds any city, whatever its values.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class IsHotelAvailabilityMapProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        var hotelAvailabilityMap=(Map<GeoLocation,Boolean>)
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_CITIES_HOTEL_AVAILABILITY_MAP);
        return String.valueOf(hotelAvailabilityMap.isEmpty());
    }
}
