package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeCommission;
import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeContractRelationData;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.helpers.PersonName;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class VirtualizeSeatsMapAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        AircraftSeatsMap seatsMap = ctx.getObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        if (seatsMap == null) {
            return;
        }

        Collection<Flight> flights = ctx.<Collection<Flight>>getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // The first flight is the template that every virtual flight copies and whose contract map
        // it reuses; on an empty collection next() throws NoSuchElementException.
        Flight flight = flights.iterator().next();
        FlightSegment segment = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        Map<Flight, Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap = ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP);
        List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);

        for (TravellerAircraftSeatsMap travellerSeatsMap : seatsMap.getSeatsMapsByTravellers()) {
            Traveller traveller = travellerSeatsMap.getTraveller();
            // Throws when a seat map's traveller has no GdsTraveller with the same uid, so every
            // seat map entry must match a GDS traveller.
            GdsTraveller gdsTraveller = findGdsTraveller(gdsTravellers, traveller);
            // Example: seats priced 500, 500 and 1200, plus one seat with no amount, give two
            // groups, {500: two seats, 1200: one seat}, and so two virtual flights for this
            // traveller.
            Map<BigDecimal, List<AircraftSeat>> seatsPriceMap = groupAircraftSeatsByPrice(travellerSeatsMap);
            for (Map.Entry<BigDecimal, List<AircraftSeat>> entry : seatsPriceMap.entrySet()) {
                AircraftSeatsVirtualFlight virtualFlight = createVirtualFlight(flight, segment, gdsTraveller, entry.getKey(), entry.getValue());
                // A null result means the copied flight had no seat preference for this
                // traveller's passenger type, so the group is dropped. Otherwise the same inner
                // map instance as the template flight's is stored, so changes made through either
                // key show under both.
                if (virtualFlight != null) {
                    flights.add(virtualFlight);
                    contractsMap.put(virtualFlight, contractsMap.get(flight));
                }
            }
        }
    }

    @Override
    public void after(MessageContext ctx) {
        AircraftSeatsMap seatsMap = ctx.getObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        if (seatsMap == null) {
            return;
        }
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = (gdsTracingSettings != null) && gdsTracingSettings.isActive() && (gdsTracingSettings.isSaveRulesTraces());
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        Collection<Flight> flights = ctx.<Collection<Flight>>getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // Iterates over a copy because virtual flights are removed from flights inside the loop;
        // removing from the collection being iterated would make a fail-fast iterator throw
        // ConcurrentModificationException.
        for (Flight flight : new ArrayList<>(flights)) {
            if (flight instanceof AircraftSeatsVirtualFlight) {
                AircraftSeatsVirtualFlight vf = (AircraftSeatsVirtualFlight) flight;
                flights.remove(vf);
                // createVirtualFlight kept only seat preferences of the traveller's passenger
                // type, so the first one gives that type. It also cleared the relations map, so
                // any list found here was added by code that ran between before and after.
                List<GdsContractRelationData> relations = flight.getContractRelations().get(flight.getSeats().iterator().next().getPassengerType());
                // Without relations this group's seats get no fee data. The warning is traced
                // against the original flight, because the virtual one has just left the
                // collection.
                if (relations == null) {
                    if (isSaveRulesTraces) {
                        builder.traceFlightLogic(vf.getOriginalFlight(), MessageType.WARNING, "для допуслуг не было применено ни одного договора, их стоимости не будут определены");
                    }
                    continue;
                }
                for (GdsContractRelationData relation : relations) {
                    // One fee record per relation is added to the relation list of every seat in
                    // the group before it is filled. The seats share that instance, so the setters
                    // and commissions below show on all of them.
                    AncillaryFeeContractRelationData rd = new AncillaryFeeContractRelationData();
                    vf.getAircraftSeats().stream().map(AircraftSeat::getContractRelations).forEach(contractRelations -> contractRelations.add(rd));
                    rd.setCurrency(relation.getGeneralData().getCurrency());
                    rd.setDescription(relation.getDescription());
                    rd.setPrice(relation.getServiceData().getTotalPrice());
                    // Each commission's amount, properties, equivalent amount and rate go into a
                    // new AncillaryFeeCommission instead of the GdsCommission object itself.
                    for (GdsCommission commission : relation.getCommissions()) {
                        AncillaryFeeCommission comm = new AncillaryFeeCommission();
                        rd.getCommissions().add(comm);
                        comm.setAmount(commission.getAmount());
                        comm.setCommissionProperties(commission.getCommissionProperties());
                        comm.setEquivalentAmount(commission.getEquivalentAmount());
                        comm.setRate(commission.getRate());
                    }
                }
            }
        }
    }

    /**
     * Flattens decks, rows and seats into one stream and keys the seats by equivalent amount;
     * without the null filter, groupingBy would throw on a null key. BigDecimal keys compare with
     * scale, so 10.0 and 10.00 form separate groups, and the resulting map has no defined order.
     */
    private Map<BigDecimal, List<AircraftSeat>> groupAircraftSeatsByPrice(TravellerAircraftSeatsMap travellerSeatsMap) {
        return travellerSeatsMap.getDecks().stream()
                .flatMap(deck -> deck.getSeatsRows().stream())
                .flatMap(seatsRow -> seatsRow.getSeats().stream())
                .filter(seat -> seat.getEquivalentAmount() != null)
                .collect(Collectors.groupingBy(AircraftSeat::getEquivalentAmount, Collectors.mapping(Function.identity(), Collectors.toList())));
    }

    /**
     * Matches on traveller uid and keeps the first hit; when none matches it throws a developer
     * Xeption that gives the traveller's first and last name.
     */
    private GdsTraveller findGdsTraveller(List<GdsTraveller> gdsTravellers, Traveller traveller) {
        return gdsTravellers.stream()
                .filter(gdsTraveller -> gdsTraveller.getTravellerUid().equals(traveller.getUid()))
                .findFirst()
                .orElseThrow(() -> {
                    PersonName personName = ProfileHelper.personName(traveller);
                    return Xeption.forDeveloper(String.format("unexpected result: traveller %s %s is not found",
                            personName.getFirstName(), personName.getLastName()));
                });
    }

    /**
     * Builds a copy of the template that carries only one price group: category SEAT_RESERVATION,
     * the group's seats, no taxes or contract relations, and a single fare for the traveller's
     * passenger type at seatsPrice. It returns null when no seat preference of the copy has that
     * passenger type.
     */
    private AircraftSeatsVirtualFlight createVirtualFlight(Flight flight, FlightSegment segment, GdsTraveller gdsTraveller, BigDecimal seatsPrice, List<AircraftSeat> seats) throws Exception {
        AircraftSeatsVirtualFlight result = new AircraftSeatsVirtualFlight();
        result.copyFrom(flight, true, new HashMap<>());
        result.setMcoCategory(MCOCategory.SEAT_RESERVATION);
        result.setAircraftSeats(seats);
        // clear all fares
        result.getFares().clear();
        result.getTaxes().clear();
        result.getContractRelations().clear();
        boolean hasPassengerType = false;
        // Removes seat preferences of other passenger types through the iterator. For example,
        // types A, B, A for a traveller of type A leave the two A entries, and hasPassengerType
        // turns true.
        for (Iterator<SeatPreferences> it = result.getSeats().iterator(); it.hasNext(); ) {
            if (!gdsTraveller.getPassengerType().equals(it.next().getPassengerType())) {
                it.remove();
            } else {
                hasPassengerType = true;
            }
        }
        if (!hasPassengerType) {
            return null;
        }
        // create new fares
        FlightFare flightFare = new FlightFare();
        result.getFares().add(flightFare);
        flightFare.setEquivalentAmount(MiscUtil.guarded(seatsPrice));
        flightFare.setPassengerType(gdsTraveller.getPassengerType());
        result.getContractRelations().clear();
        // Kept so that after can trace warnings against the real flight.
        result.setOriginalFlight(flight);
        return result;
    }

    /**
     * Marks flights created in before, so after can find them with instanceof and read their seat
     * group and template flight.
     */
    private static class AircraftSeatsVirtualFlight extends Flight {
        private Flight originalFlight;
        private List<AircraftSeat> aircraftSeats;

        public List<AircraftSeat> getAircraftSeats() {
            return aircraftSeats;
        }

        public void setAircraftSeats(List<AircraftSeat> aircraftSeats) {
            this.aircraftSeats = aircraftSeats;
        }

        public Flight getOriginalFlight() {
            return originalFlight;
        }

        public void setOriginalFlight(Flight originalFlight) {
            this.originalFlight = originalFlight;
        }
    }
}
