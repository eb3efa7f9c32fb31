/*
 * Builds an empty pricing route request with both its secure and privileged flags off, and stores
 * it in the message context under the request key for later pipeline steps.
 */
package com.evtavan.xtrip.server.gds.sirena2000.pricingRoute;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingRouteQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PricingRouteQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaRequest<PricingRouteQuery> request = new SirenaRequest<>();
        request.setQuery(new PricingRouteQuery());
        // Both flags are set explicitly here rather than left at the request's defaults.
        request.setSecure(false);
        request.setPrivileged(false);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
