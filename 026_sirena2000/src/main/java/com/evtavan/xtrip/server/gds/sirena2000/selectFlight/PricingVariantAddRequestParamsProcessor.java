/*
 * Puts the flight's requested brands into the brand field of the pricing request's params, and
 * creates the params object when the query has none. It reads the request stored under the Sirena
 * request key, so that request must already be in the context. When no brands are requested it
 * returns before reading the request.
 */
package com.evtavan.xtrip.server.gds.sirena2000.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class PricingVariantAddRequestParamsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        String requestedBrands = SirenaCustomPropertiesHelper.getRequestedBrands(flight);
        // isBlank is true for null, empty and whitespace-only text, so in those cases the request
        // is left unchanged and no params object is created.
        if (StringUtils.isBlank(requestedBrands)) {
            return;
        }
        SirenaRequest<PricingVariantQuery> request = (SirenaRequest<PricingVariantQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        AbstractPricingQuery.RequestParams rp = request.getQuery().getRequestParams();
        // A query may not have params yet. The new object is attached to the query before the
        // brand is set, so the brand ends up in the outgoing request and not in a detached object.
        if (rp == null) {
            rp = new AbstractPricingQuery.RequestParams();
            request.getQuery().setRequestParams(rp);
        }
        rp.setBrand(requestedBrands);
    }
}
