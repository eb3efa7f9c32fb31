/*
 * Routing key provider that answers "true" as soon as any traveller in the reservation creation
 * parameters has DOCO or DOCA information, and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class HasTravellerDocoDocaInformationProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);

        for(GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
            // Each GDS traveller is matched to its full traveller record by uid, because the
            // document lists live on the record.
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            // Stops at the first traveller with either kind of information. With no travellers at
            // all, the result is "false".
            if(!traveller.getDocoInformations().isEmpty() || !traveller.getDocaInformations().isEmpty())
                return Boolean.toString(true);
        }

        return Boolean.toString(false);
    }
}
