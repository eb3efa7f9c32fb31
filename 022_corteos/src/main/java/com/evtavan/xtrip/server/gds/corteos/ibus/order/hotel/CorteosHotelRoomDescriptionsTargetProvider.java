package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Supplies the room descriptions of the extended booking as the per-room iteration targets.
 */
public class CorteosHotelRoomDescriptionsTargetProvider extends BaseTargetsProvider<CorteosExtendedRoomDescription> {
    @Override
    public Collection<CorteosExtendedRoomDescription> getTargets(MessageContext ctx) throws Exception {
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(
                IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        return extendedBooking.getRooms();
    }
}
