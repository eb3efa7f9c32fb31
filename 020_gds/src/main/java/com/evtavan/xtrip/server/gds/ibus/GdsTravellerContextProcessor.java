/*
 * For the GDS traveller currently in the context, publishes its passenger type and the matching
 * booking traveller under the midoffice context keys.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GdsTravellerContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Both GDS_TRAVELLER and TRAVELLERS are required context objects.
        GdsTraveller gdsTraveller = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
        ctx.putObject(IBusMidofficeContextKeys.PASSENGER_TYPE, gdsTraveller.getPassengerType());
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // The traveller is looked up in the collection by the GDS traveller's uid. The result is
        // stored as is, even when the lookup finds nothing.
        Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
        ctx.putObject(IBusMidofficeContextKeys.TRAVELLER, traveller);
    }
}
