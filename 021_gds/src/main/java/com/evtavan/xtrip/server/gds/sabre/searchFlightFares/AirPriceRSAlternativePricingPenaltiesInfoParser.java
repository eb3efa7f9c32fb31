/*
 * Attaches per-passenger-type penalty details from an OTA_AirPriceRS to flights still waiting for
 * them. It works through the FLIGHTS_WITHOUT_PENALTIES_INFO collection from the context. For each
 * flight it takes each pricing info that carries specific penalties and accepts that info only
 * when every segment's fare basis equals the matching fare breakdown's code for that passenger
 * type. A flight is removed from the collection once it has any penalties info, and the context's
 * own FLIGHT is always removed. That way the collection shrinks to the flights that still lack
 * penalties, whether the run ends normally or with an exception.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Collection;
import java.util.Iterator;

public class AirPriceRSAlternativePricingPenaltiesInfoParser extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight theFlight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        @SuppressWarnings("unchecked")
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.FLIGHTS_WITHOUT_PENALTIES_INFO);
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Iterator<Flight> iter = flights.iterator();
        // The loop1 label lets the end-of-loop check skip removal for a flight that is still
        // unresolved.
        loop1: while(iter.hasNext()) {
            Flight flight = iter.next();
            try {
                // The loop2 label lets a fare basis mismatch inside the segment loop abandon only
                // the current pricing info.
                loop2: for(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo info: response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList()){
                    if(info.getSpecificPenaltyList()==null||info.getSpecificPenaltyList().isEmpty()){
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, info.getPassengerTypeQuantity().getCode());
                    // Breakdowns are paired with segments in order. If there are fewer valid
                    // breakdowns than segments, next() throws NoSuchElementException.
                    Iterator<OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> ptcFBIter = AirPriceHelper.getValidPTCFareBreakdownList(info).iterator();
                    for(FlightSegment fs:FlightHelper.getSegments(flight)){
                        OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown ptcFB=ptcFBIter.next();
                        // get() throws if a segment has no fare info for this passenger type.
                        FareInfo fareInfo = fs.getFareInfos().stream().filter(fi -> fi.getPassengerType().equals(passengerType)).findAny().get();
                        // One mismatch rejects the whole pricing info for this flight. With
                        // segment fares TK50BALA, TK50BALA and breakdowns TK50BALA, VK50BALA, the
                        // second comparison fails and nothing is stored.
                        if(!fareInfo.getFareBasis().equals(ptcFB.getFareBasis().getCode())){
                            continue loop2;
                        }
                    }
                    // A later matching info for the same passenger type replaces the earlier entry
                    // in the map.
                    flight.getPenaltiesInfos().put(passengerType, AirPriceHelper.parsePenaltiesInfo(info));
                }
            }catch(Throwable e){
                // The failing flight is removed under the same rule as on success, and the error
                // is then rethrown. Flights after it are not processed in this run.
                if(!flight.getPenaltiesInfos().isEmpty()||flight==theFlight){
                    iter.remove();
                }
                throw e;
            }
            // A flight that gained no penalties, unless it is the context's FLIGHT, stays in the
            // collection.
            if(flight.getPenaltiesInfos().isEmpty()&&flight!=theFlight){
                continue loop1;
            }
            iter.remove();
        }
    }

}
