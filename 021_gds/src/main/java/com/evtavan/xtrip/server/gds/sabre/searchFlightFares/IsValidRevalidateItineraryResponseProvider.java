/*
 * Routes on whether a revalidate itinerary response returned at least one additional fare. The key
 * is "true" only when the response has priced itineraries, the first one has a non-empty
 * additional fare list, and at least one of those fares has its fare-returned attribute evaluate
 * to true. Every other case gives "false".
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class IsValidRevalidateItineraryResponseProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        OTAAirLowFareSearchRS response = (OTAAirLowFareSearchRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        OTAAirLowFareSearchRS.PricedItineraries pricedItineraries = response.getPricedItineraries();
        if (pricedItineraries != null) {
            List<PricedItineraryType> pricedItineraryList = pricedItineraries.getPricedItineraryList();
            if (CollectionUtil.isNotEmpty(pricedItineraryList)) {
                // Only the first priced itinerary is examined, so later ones never affect the key.
                List<PricedItineraryType.TPAExtensions.AdditionalFares> additionalFareList = pricedItineraryList.get(0)
                        .getTPAExtensions1().getAdditionalFareList();
                return Boolean.toString(CollectionUtil.isNotEmpty(additionalFareList) && additionalFareList.stream()
                        .map(fare -> fare.getAirItineraryPricingInfo().getFareSourceAndTypeAttributes().getFareReturned())
                        .anyMatch(BooleanUtil::nullAsFalse));
            }
        }
        return Boolean.FALSE.toString();
    }
}
