/*
 * Creates an empty pricing-variant request, marked neither secure nor privileged, and stores it in
 * the context under the Sirena request key. The processors that add params and segments read the
 * request from that key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.selectFlight;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PricingVariantRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaRequest<PricingVariantQuery> request = new SirenaRequest<>();
        request.setQuery(new PricingVariantQuery());
        request.setSecure(false);
        request.setPrivileged(false);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
