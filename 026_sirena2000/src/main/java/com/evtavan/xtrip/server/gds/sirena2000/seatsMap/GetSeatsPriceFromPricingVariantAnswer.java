/*
 * Prices the free seats of a seat map from a Sirena pricing variant answer. Each svc in the answer
 * is keyed by its rfisc, service type and seat characteristics, which are the same properties a
 * seat yields. The first variant's prices for the segment's flight are grouped per traveller.
 * Every free seat in each traveller's map then looks up the svc with its own properties, and that
 * traveller's price for the svc. The seat gets the price as its equivalent amount, or it is marked
 * occupied when no price is found.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer.Variant.SvcPrices;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

public class GetSeatsPriceFromPricingVariantAnswer extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSegment segment = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The segment's position within the flight is used to pick the answer's flight at the same
        // position, so the answer's flights are read in segment order.
        int flightIndex = FlightHelper.getSegments(flight).indexOf(segment);
        PricingVariantAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        AircraftSeatsMap seatsMap = ctx.getMandatoryObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
        // Svcs with equal properties share one key, so a later svc replaces an earlier one.
        Map<SvcProperties, Svc> svcPropertiesSvcMap = new HashMap<>(answer.getSvcs().getSvcs().size());
        for (Svc svc : answer.getSvcs().getSvcs())
            svcPropertiesSvcMap.put(new SvcProperties(svc.getRfisc(), svc.getServiceType(), svc.getSeatCharacteristics()), svc);
        // Only the first variant's svc prices are read.
        Map<GdsTraveller, Map<String, SvcPrices.Price>> pricesByGdsTravellers = getPricesByGdsTravellers(gdsTravellers,
                answer.getVariants().get(0).getSvcPrices().getPrices(), answer.getFlights().get(flightIndex).getId());
        for (TravellerAircraftSeatsMap travellerSeatMap : seatsMap.getSeatsMapsByTravellers()) {
            // Occupied and no-seat entries are left exactly as they were; only free seats are
            // priced or closed.
            travellerSeatMap.getDecks().stream().flatMap(deck -> deck.getSeatsRows().stream()).flatMap(row -> row.getSeats().stream())
                    .filter(seat -> !seat.isOccupied() && !seat.isNoSeat()).forEach(seat -> {
                // The GdsTraveller is looked up again for every seat, and the lookup throws if the
                // seat map's traveller has no GdsTraveller.
                BigDecimal price = findSeatPriceValue(pricesByGdsTravellers, svcPropertiesSvcMap,
                        findGdsTravellerByTravellerUid(gdsTravellers, travellerSeatMap.getTraveller()), seat);
                // a free seat without a price cannot be offered, so it is marked as occupied
                if (price != null)
                    seat.setEquivalentAmount(price);
                else
                    seat.setOccupied(true);
            });
        }

    }

    /**
     * Linear search by traveller uid; throws a developer Xeption when nothing matches.
     */
    private GdsTraveller findGdsTravellerByTravellerUid(List<GdsTraveller> gdsTravellers, Traveller traveller) {
        for (GdsTraveller gdsTraveller : gdsTravellers)
            if (gdsTraveller.getTravellerUid().equals(traveller.getUid()))
                return gdsTraveller;
        throw Xeption.forDeveloper("gdsTraveller not found");
    }

    /**
     * Returns null in three cases: no svc has the seat's properties, the traveller has no price
     * map, or the traveller's map has no price for that svc id. Otherwise it returns the price
     * total's value as a BigDecimal.
     */
    private BigDecimal findSeatPriceValue(Map<GdsTraveller, Map<String, SvcPrices.Price>> pricesByGdsTraveller,
                                          Map<SvcProperties, Svc> svcPropertiesSvcMap,
                                          GdsTraveller gdsTraveller, AircraftSeat seat) {
        Map<String, SvcPrices.Price> svcIdPriceMap = pricesByGdsTraveller.get(gdsTraveller);
        Svc svc = svcPropertiesSvcMap.get(new SvcProperties(seat));
        if (svc == null || svcIdPriceMap == null)
            return null;
        Optional<SvcPrices.Price> price = Optional.ofNullable(svcIdPriceMap.get(svc.getId()));
        return price.map(value -> new BigDecimal(value.getTotal().getValue())).orElse(null);
    }

    /**
     * Example: prices for flight F1 are passenger "1" with code A (svcs s1, s2) and passenger "2"
     * with code B (svc s3). A traveller with gds id "1" gets {s1, s2}. A traveller without a gds
     * id whose passenger type has native code B gets {s3}.
     */
    private Map<GdsTraveller, Map<String, SvcPrices.Price>> getPricesByGdsTravellers(List<GdsTraveller> gdsTravellers,
                                                                                     List<SvcPrices.Price> prices,
                                                                                     String flightId) {
        Map<String, List<SvcPrices.Price>> pricesByPassengerId = prices.stream().filter(price -> price.getFlightId().equals(flightId))
                .collect(Collectors.groupingBy(SvcPrices.Price::getPassengerId));
        Map<String, List<SvcPrices.Price>> pricesByPassengerTypeCode = new HashMap<>();
        for (String passengerId : pricesByPassengerId.keySet()) {
            // Each passenger's group is keyed by the code of its first price. If two passengers
            // share a code, only one group survives in this map.
            pricesByPassengerTypeCode.put(pricesByPassengerId.get(passengerId).get(0).getCode(), pricesByPassengerId.get(passengerId));
        }
        Map<GdsTraveller, Map<String, SvcPrices.Price>> result = new HashMap<>();
        // travellers with a gds id are matched by passenger id
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            if (gdsTraveller.getGdsId() == null)
                continue;
            // Removing the entry means each passenger id is consumed at most once. toMap throws if
            // one passenger has two prices with the same svc id.
            Map<String, SvcPrices.Price> travellerPrices = pricesByPassengerId.remove(gdsTraveller.getGdsId()).stream()
                    .collect(Collectors.toMap(SvcPrices.Price::getSvcId, Function.identity()));
            result.put(gdsTraveller, travellerPrices);
        }
        // the rest are matched by passenger type code
        for (GdsTraveller gdsTraveller : gdsTravellers) {
            if (gdsTraveller.getGdsId() != null)
                continue;
            // The code map was built before the removals above, so it still holds the groups of
            // passengers already matched by id. When no group's code matches, the traveller gets
            // an empty map, and all of their free seats end up occupied.
            Map<String, SvcPrices.Price> travellerPrices = pricesByPassengerTypeCode.values().stream()
                    .filter(travPrices -> travPrices.get(0).getCode().equals(SirenaHelper.getNativeCode(gdsTraveller.getPassengerType())))
                    .flatMap(List::stream)
                    .collect(Collectors.toMap(SvcPrices.Price::getSvcId, Function.identity()));
            result.put(gdsTraveller, travellerPrices);
        }
        return result;
    }
}
