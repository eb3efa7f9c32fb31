/*
 * Fills in missing cabin luggage details on fares returned by a search, using the flight that was
 * passed into it. before saves the input flight under a private key. after takes it back and
 * groups fare data by passenger type for both the input flight and each result flight. Where a
 * passenger type's fare bases match, each result fare without cabin luggage info takes a copy from
 * the original fare at the same position.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SearchFlightFaresComplementOriginalFlightAdvice extends BaseAdvice {
    /**
     * A separate key keeps the saved flight apart from the regular flight entry, which the wrapped
     * step may replace.
     */
    private static final String KEY = "SearchFlightFaresComplementOriginalFlightAdvice.FLIGHT";

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(KEY, ctx.getObject(IBusGdsContextKeys.FLIGHT));
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // Removing the entry keeps the saved flight from staying in the context after the step.
        Flight originalFlight = ctx.removeObject(KEY);
        if (originalFlight == null) return;
        Map<DictionaryReference<PassengerType>, List<String>> originalFareBasisData = getFareBasisData(originalFlight);
        Map<DictionaryReference<PassengerType>, List<FareInfo>> originalFareInfos = getFareInfos(originalFlight);
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        if (flights == null) return;
        for (Flight flight : flights) {
            Map<DictionaryReference<PassengerType>, List<String>> fareBasisData = getFareBasisData(flight);
            List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
            for (int i = 0; i < flightSegments.size(); i++) {
                FlightSegment fs = flightSegments.get(i);
                for (FareInfo fi : fs.getFareInfos()) {
                    // Fare bases per passenger type are compared as whole ordered lists. For
                    // example, [Y1, Y2] matches [Y1, Y2], but [Y1, B2] does not, and the fare is
                    // then left alone. A passenger type absent from the original flight gets null
                    // and never matches.
                    if (!fareBasisData.get(fi.getPassengerType()).equals(originalFareBasisData.get(fi.getPassengerType()))) continue;
                    // Segment index i picks the original fare. This assumes one fare per passenger
                    // type per segment; matching lists already guarantee equal sizes.
                    FareInfo originalFareInfo = originalFareInfos.get(fi.getPassengerType()).get(i);
                    // Cabin luggage info already present on a result fare is never overwritten.
                    if (Optional.ofNullable(fi.getFareDetails()).map(FareDetails::getCabinLuggageInfo).isPresent()) continue;
                    if (Optional.ofNullable(originalFareInfo.getFareDetails()).map(FareDetails::getCabinLuggageInfo).isPresent()) {
                        if (fi.getFareDetails() == null) fi.setFareDetails(new FareDetails());
                        // The info is cloned so that later edits to the result fare do not reach
                        // the original flight.
                        fi.getFareDetails().setCabinLuggageInfo(XCloneHelper.clone(originalFareInfo.getFareDetails().getCabinLuggageInfo()));
                    }
                }
            }
        }
    }

    /**
     * Collects fare bases per passenger type in segment order, one entry per fare info, so whole
     * itineraries can be compared.
     */
    private static Map<DictionaryReference<PassengerType>, List<String>> getFareBasisData(Flight flight) {
        Map<DictionaryReference<PassengerType>, List<String>> result = new HashMap<>();
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            for (FareInfo fi : fs.getFareInfos()) {
                List<String> fareBasises = result.computeIfAbsent(fi.getPassengerType(), k -> new ArrayList<>());
                fareBasises.add(fi.getFareBasis());
            }
        }
        return result;
    }

    /**
     * Groups fares the same way as getFareBasisData, so positions in both maps refer to the same
     * fare.
     */
    private static Map<DictionaryReference<PassengerType>, List<FareInfo>> getFareInfos(Flight flight) {
        Map<DictionaryReference<PassengerType>, List<FareInfo>> result = new HashMap<>();
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            for (FareInfo fi : fs.getFareInfos()) {
                List<FareInfo> fareInfos = result.computeIfAbsent(fi.getPassengerType(), k -> new ArrayList<>());
                fareInfos.add(fi);
            }
        }
        return result;
    }
}
