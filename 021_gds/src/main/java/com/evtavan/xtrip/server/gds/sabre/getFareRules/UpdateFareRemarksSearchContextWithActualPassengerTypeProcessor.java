/*
 * Rewrites the remark-search context after pricing when the response reports a substitute
 * passenger code, so steps that read the context later use the type the fare was priced under.
 * Only the first pricing info of the response is consulted.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

public class UpdateFareRemarksSearchContextWithActualPassengerTypeProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        String substitutePtc = AirPriceHelper.getSubstitutePtc(response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().get(0));
        // With no substitute, the stored context string is left as it was and is not
        // re-serialized.
        if (substitutePtc != null) {
            String contextStr = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
            SabreRemarksSearchContext context = new SabreRemarksSearchContext();
            XUtil.fromString(contextStr, context);
            context.setPType(substitutePtc);
            contextStr = XSUtil.toString(context);
            ctx.putObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT, contextStr);
        }

    }

}
