/*
 * Provides the special service requests of the GDS traveller in the context as targets. The
 * traveller must already be in the context under GDS_TRAVELLER.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SegmentSpecialServiceRequest;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GdsTravellerSSRProvider extends BaseTargetsProvider<SegmentSpecialServiceRequest> {

    @Override
    public Collection<SegmentSpecialServiceRequest> getTargets(MessageContext ctx) throws Exception {
        GdsTraveller gdsTraveller = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
        return gdsTraveller.getSsrs();
    }
}
