/*
 * Removes from the context's flights collection every flight whose brand pattern repeats an
 * earlier one, keeping one flight per pattern. The pattern maps each passenger type to the list of
 * brand IDs of that type's fares, in the order FlightHelper.getSegments returns segments. Two
 * flights therefore count as duplicates only when every passenger type has the same brands in the
 * same positions.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class RemoveDuplicatesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        @SuppressWarnings("SimplifyStreamApiCallChains")
        List<Flight> duplicates = flights.stream()
                .collect(Collectors.groupingBy(RemoveDuplicatesProcessor::getBrandIds)).values().stream()
                .filter(group -> group.size() > 1)
                .flatMap(group -> group.stream().skip(1))
                .collect(Collectors.toList());
        // removeAll works in place on the context's collection, so that collection must be
        // modifiable, and it removes by equals, so any flight equal to a listed duplicate goes
        // too.
        flights.removeAll(duplicates);
    }

    private static Map<DictionaryReference<PassengerType>, List<String>> getBrandIds(Flight flight) {
        Map<DictionaryReference<PassengerType>, List<String>> result = new HashMap<>();
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            for (FareInfo fi : fs.getFareInfos()) {
                List<String> brandIds = result.computeIfAbsent(fi.getPassengerType(), k -> new ArrayList<>());
                // A fare without details or pricing parameters adds a null brand ID, so it still
                // holds its position in the list and matches another fare whose brand is also
                // missing.
                brandIds.add(Optional.ofNullable(fi.getFareDetails())
                        .map(FareDetails::getPricingParameters)
                        .map(FarePricingParameters::getBrandId)
                        .orElse(null));
            }
        }
        return result;
    }
}
