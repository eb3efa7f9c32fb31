/*
 * Scans the rooms of the extended booking read from the context for one whose agent information
 * contains the RU_TRAVEL marker. For such a room it looks up a fixed HotelSubProvider code in the
 * dictionary cache and stores its reference under HOTEL_SUBPROVIDER. HOTEL_EXTENDED_BOOKING must
 * already be in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosHotelGetSubProviderNameProcessor extends BaseProcessor {

    /**
     * Compared against lower-cased agent information, so it has to stay lower case or it can never
     * match.
     */
    private static final String RU_TRAVEL = "ру трэвел";
    private static final String RU_TRAVEL_CODE = "HOTELBOOK_Ру Трэвел";

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(
                IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        for (CorteosExtendedRoomDescription description : extendedBooking.getRooms()) {
            // The blank check runs first so a null agent string is never lower-cased. The test is
            // a substring match, so other text around the marker still counts.
            if (!TextUtil.isBlank(description.getAgentInformation())
                    && description.getAgentInformation().toLowerCase().contains(RU_TRAVEL)) {
                DictionaryReference<HotelSubProvider> hotelSubProvider
                        = getHotelSubProvider(RU_TRAVEL_CODE);
                // When the dictionary has no entry for the code, nothing is stored and the loop
                // goes on, repeating the same lookup for later matching rooms.
                if (hotelSubProvider != null) {
                    ctx.putObject(IbusCorteosContextKeys.HOTEL_SUBPROVIDER, hotelSubProvider);
                    break;
                }
            }
        }
    }

    private static DictionaryReference<HotelSubProvider> getHotelSubProvider(String code) {
        if (code == null) {
            return null;
        }
        HotelSubProvider hotelSubProvider = DictionaryCache.get().findByCode(HotelSubProvider.class, code);
        return hotelSubProvider == null ? null : hotelSubProvider.toReference();
    }
}
