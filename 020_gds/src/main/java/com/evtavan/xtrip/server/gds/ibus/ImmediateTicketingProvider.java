/*
 * Chooses an integration-bus route by immediate ticketing: the routing key is the string form of
 * GDSHelper.isImmediateTicketing for the GDS operation properties of the reservation, which
 * getRoutingKey reads from the context with getMandatoryObject.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateTicketingProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return String.valueOf(GDSHelper.isImmediateTicketing(reservation.getGdsOperationsProperties()));
    }
}
