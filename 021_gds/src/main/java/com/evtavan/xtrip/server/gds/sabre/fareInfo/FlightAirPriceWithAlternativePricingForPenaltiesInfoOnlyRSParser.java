/*
 * Records penalty information from a Sabre air-price response on a flight, keyed by passenger
 * type. process keeps only the pricing-info blocks whose fare bases match, segment by segment, the
 * flight's fare info for that block's passenger type. It puts the parsed penalties into the
 * flight's penalties map, and a later matching block for the same passenger type is put under the
 * same key.
 */
package com.evtavan.xtrip.server.gds.sabre.fareInfo;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.List;

public class FlightAirPriceWithAlternativePricingForPenaltiesInfoOnlyRSParser extends BaseProcessor {



    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
            if (!matches(info, flight)) {
                continue;
            }
            flight.getPenaltiesInfos().put(
                    SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode()),
                    AirPriceHelper.parsePenaltiesInfo(info));
        }
    }

    /**
     * Walks the flight's segments in order and compares each with the valid fare calculation
     * breakdown at the same position. Fewer breakdowns than segments fail the match, while extra
     * breakdowns are ignored: two segments against three breakdowns compare only the first two.
     */
    private static boolean matches(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info, Flight flight) {
        DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode());
        List<FlightSegment> segs = FlightHelper.getSegments(flight);
        List<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown> fcbs = AirPriceHelper.getValidFareCalculationBreakdownList(info);
        for (int i = 0; i < segs.size(); i++) {
            FlightSegment seg = segs.get(i);
            FareInfo fi = getFareInfo(seg, passengerType);
            if (i >= fcbs.size()) {
                return false;
            }
            OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown fcb = fcbs.get(i);
            if (!fi.getFareBasis().equals(fcb.getFareBasis().getCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the segment's first fare info whose passenger type equals the given one, or null
     * when there is none.
     */
    private static FareInfo getFareInfo(FlightSegment seg, DictionaryReference<PassengerType> passengerType) {
        for (FareInfo fi : seg.getFareInfos()) {
            if (fi.getPassengerType().equals(passengerType)) {
                return fi;
            }
        }
        return null;
    }

}
