/*
 * Provides the GDS travellers of the reservation creation parameters as the targets for the
 * message flow. The parameters are a required context object.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GdsTravellerProvider extends BaseTargetsProvider<GdsTraveller> {

    @Override
    public Collection<GdsTraveller> getTargets(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Returns whatever collection the getter gives, so an empty list yields no targets.
        return parameters.getGdsTravellers();
    }
}
