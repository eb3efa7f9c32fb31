/*
 * Produces routing key "true" when any traveller in the mandatory reservation creation parameters
 * has ancillary fees, otherwise "false". The loop returns at the first traveller with a non-empty
 * fee collection, and no travellers at all give "false".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasAncillaryFeesProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        for (GdsTraveller traveller: parameters.getGdsTravellers()) {
            // isEmpty is called directly, so each traveller's fee collection must be non-null.
            if (!traveller.getAncillaryFees().isEmpty()) {
                return Boolean.toString(true);
            }
        }
        return Boolean.toString(false);
    }
}
