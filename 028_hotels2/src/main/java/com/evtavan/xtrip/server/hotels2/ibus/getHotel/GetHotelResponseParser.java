/*
 * Reads the raw aggregator response, casts it to a HotelCard and stores the converted card under
 * the hotel-card key; a response of any other type fails with a ClassCastException.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getHotel;

import com.evtavan.hotels.web.ws.HotelCard;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetHotelResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HotelCard response = (HotelCard) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_CARD, HotelsHelper.convertHotelCard(response));
    }
}
