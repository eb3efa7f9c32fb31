/*
 * Routes one room description. It answers YES when the room maps to an existing hotel product,
 * which is then exposed as PRODUCT, and NO otherwise. HOTEL_ROOM_DESCRIPTION, HOTEL_ROOMS_MAPPING,
 * RESERVATION and NEED_SAVE must be present.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Set;

public class CorteosHotelProductExistsKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosExtendedRoomDescription roomDescription = ctx.getMandatoryObject(
                IbusCorteosContextKeys.HOTEL_ROOM_DESCRIPTION);
        Map<CorteosExtendedRoomDescription, HotelProduct> hotelRoomsMapping = ctx
                .getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOMS_MAPPING);
        // The lookup relies on the room description matching a key put into the mapping; a missing
        // key and a key mapped to null both lead to NO.
        HotelProduct product = hotelRoomsMapping.get(roomDescription);
        if (product != null) {
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            return "YES";
        }
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
        // On the NO route, the reservation's booking file UID is queued in NEED_SAVE so that
        // booking file is saved later.
        needSave.add(reservation.getBookingFile().getUid());
        return "NO";
    }
}
