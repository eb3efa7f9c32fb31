/*
 * Copies penalty details from a Sabre air price response onto every flight in the context's flight
 * collection, keyed by passenger type, but only when fare bases line up. For each flight, each
 * pricing info that carries specific penalties is checked by walking the flight's segments in step
 * with that info's valid fare breakdowns. For each segment, the fare for the same passenger type
 * must have a fare basis equal to the breakdown's fare basis code. One mismatch skips that pricing
 * info for that flight, while a full match stores the parsed penalties under the passenger type
 * and replaces any earlier entry for it.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Collection;
import java.util.Iterator;

public class BrandedFaresAirPriceRSAlternativePricingPenalties extends BaseProcessor {

    @SuppressWarnings({"Duplicates", "OptionalGetWithoutIsPresent"})
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight theFlight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (Iterator<Flight> iter = flights.iterator(); iter.hasNext(); ) {
            Flight flight = iter.next();
            // The label lets a fare basis mismatch on any segment abandon the whole pricing info
            // and move to the next one, so penalties are stored only when every segment matches.
            out:
            for (OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info : response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()) {
                if (info.getSpecificPenaltyList() != null && !info.getSpecificPenaltyList().isEmpty()) {
                    DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode());
                    Iterator<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> ptcFBIter = AirPriceHelper.getValidPTCFareBreakdownList(info).iterator();
                    for (FlightSegment fs : FlightHelper.getSegments(flight)) {
                        // Breakdowns are consumed one per segment, pairing the first segment with
                        // the first valid breakdown, the second with the second, and so on.
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown ptcFB = ptcFBIter.next();
                        // Picks any fare on this segment whose passenger type equals the one
                        // resolved from the pricing info's passenger type code.
                        FareInfo fareInfo = fs.getFareInfos().stream()
                                .filter(fi -> fi.getPassengerType().equals(passengerType))
                                .findAny().get();
                        if (!fareInfo.getFareBasis().equals(ptcFB.getFareBasis().getCode())) {
                            continue out;
                        }
                    }
                    flight.getPenaltiesInfos().put(passengerType, AirPriceHelper.parsePenaltiesInfo(info));
                }
            }
        }
        if (!theFlight.getPenaltiesInfos().containsKey(DictHelper.getAdultPassengerType())) {
        }
    }
}
