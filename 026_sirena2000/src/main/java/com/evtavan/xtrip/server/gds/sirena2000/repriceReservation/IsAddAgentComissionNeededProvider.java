/*
 * Routes the message on whether the reservation is BSP. The routing key is the string "true" or
 * "false" that Boolean.toString makes from SirenaHelper.isBsp.
 */
package com.evtavan.xtrip.server.gds.sirena2000.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAddAgentComissionNeededProvider extends BaseRoutingKeyProvider
{

    @Override
    public String getRoutingKey(MessageContext ctx)
    {
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return Boolean.toString(SirenaHelper.isBsp(reservation));
    }
}
