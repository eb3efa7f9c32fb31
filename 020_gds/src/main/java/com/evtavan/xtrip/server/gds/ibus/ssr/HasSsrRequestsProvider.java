/*
 * Routes on whether any GDS traveller in the reservation creation parameters carries at least one
 * SSR.
 */
package com.evtavan.xtrip.server.gds.ibus.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Provider that returns string representation of the boolean value
 * indicating whether there are SSR requests.
 *
 */
public class HasSsrRequestsProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Stops at the first traveller with SSRs; an empty traveller list yields false.
        for (GdsTraveller traveller : parameters.getGdsTravellers()) {
            if (!traveller.getSsrs().isEmpty()) {
                return Boolean.toString(true);
            }
        }
        return Boolean.toString(false);
    }
}
