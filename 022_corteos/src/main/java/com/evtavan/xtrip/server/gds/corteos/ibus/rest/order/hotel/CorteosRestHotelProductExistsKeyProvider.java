/*
 * Routes on whether the current room description already has a hotel product in
 * HOTEL_ROOMS_MAPPING. On "YES" the product is put under PRODUCT, where the FOP step reads it. On
 * "NO" the uid of the reservation's booking file is added to NEED_SAVE, and RESERVATION must be
 * present only on that path.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Set;

public class CorteosRestHotelProductExistsKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestExtendedRoomDescription roomDescription = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOM_DESCRIPTION);

        Map<CorteosRestExtendedRoomDescription, HotelProduct> hotelRoomsMapping = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_ROOMS_MAPPING);

        // The lookup relies on the room description's equals and hashCode, so matching follows
        // however that class defines them.
        HotelProduct product = hotelRoomsMapping.get(roomDescription);

        if (product != null) {
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            return "YES";
        } else {
            Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            // NEED_SAVE is a set, so several rooms without products in one booking file add its
            // uid just once.
            needSave.add(reservation.getBookingFile().getUid());
            return "NO";
        }
    }
}
