/*
 * Builds the set of serialized remark-search contexts that serve as targets, one per segment and
 * passenger type. It reads the pricing response, the pricing parameters and the reservation from
 * the message context. For each segment of the reservation's first product, it deserializes the
 * segment's stored context and overwrites the passenger type. It then serializes the context back
 * into the result. The result is a HashSet, so identical contexts collapse into a single target.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * Возвращает все группы пассажиров используемые во всех отрезках, исходя из ответа AirPriceLLSRS
 * 
 */
public class AirPriceRQParametersRemarkSearchContextProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        // The pricing response is used only to look up a substitute passenger code, and the
        // parameters supply the requested passenger types.
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        AirPriceRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> result = new HashSet<>();

        // Only the first product's segment tariffs are walked, and an empty product list makes
        // get(0) throw.
        for (SegmentTariff st : GDSHelper.getProducts(reservation).get(0).getSegmentTariffs()) {
            for (Segment s : st.getSegments()) {
                SabreRemarksSearchContext srsc = new SabreRemarksSearchContext();
                // A single context object per segment is reused for every passenger type, so it
                // must be serialized inside the inner loop before the next setPType overwrites it.
                XUtil.fromString(s.getRemarksSearchContext(), srsc);

                for (MiscUtil.Pair<String, Integer> passengerType : parameters.getPassengerTypes()) {
                    srsc.setPType(passengerType.getFirst());
                    // replace with the substituted pType if the response returned one
                    String substitutePtc = AirPriceHelper.getSubstitutePtc(response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().get(0));
                    // A substitute code from the response replaces every requested type. For
                    // example, two requested types on one segment both serialize to the same
                    // string, and the set keeps one entry for that segment.
                    if (substitutePtc != null) {
                        srsc.setPType(substitutePtc);
                    }
                    result.add(XSUtil.toString(srsc));
                }
            }
        }
        return result;
    }
}
