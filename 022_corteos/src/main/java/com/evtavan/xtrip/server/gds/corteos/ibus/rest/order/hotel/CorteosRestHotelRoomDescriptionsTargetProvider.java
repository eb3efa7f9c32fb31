/*
 * Supplies the room descriptions of the extended hotel booking held in the context as the target
 * collection. It returns the booking's own rooms list as is, so the targets keep the booking's
 * room order.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedRoomDescription;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosRestHotelRoomDescriptionsTargetProvider extends BaseTargetsProvider<CorteosRestExtendedRoomDescription> {
    @Override
    public Collection<CorteosRestExtendedRoomDescription> getTargets(MessageContext ctx) throws Exception {
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        return extendedBooking.getRooms();
    }
}
