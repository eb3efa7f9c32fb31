/*
 * Builds a per-traveller seat map for one flight segment from a Sirena seat-map answer and stores
 * it in the message context. `process` reads the answer, flight, segment and both traveller lists
 * from the context. It pairs each traveller with its GDS record and works out who travels with an
 * infant. For each non-infant traveller it then runs an `AircraftDeckBuilder` per deck of the
 * answer. The builder turns rows of the cabin matching the segment's service class into seats and
 * decides for that traveller whether each seat is free, filling service properties only on free
 * seats.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AircraftDeck;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsRow;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.SeatMapAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class SeatMapResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SeatMapAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        FlightSegment segment = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
        List<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);

        var seatsMap = new AircraftSeatsMap();
        // The segment id is the zero-based position of the segment within the flight, as found by
        // `getSegmentIndex`.
        seatsMap.setSegmentId(String.valueOf(getSegmentIndex(flight, segment)));

        // Each traveller maps to the first GDS traveller with the same uid; a traveller with no
        // match gets no entry.
        var travellerGdsTravellerMap = new HashMap<Traveller, GdsTraveller>();
        for (var traveller : travellers) {
            for (var gdsTraveller : gdsTravellers) {
                if(gdsTraveller.getTravellerUid().equals(traveller.getUid())) {
                    travellerGdsTravellerMap.put(traveller, gdsTraveller);
                    break;
                }
            }
        }

        // Example: two adults and one infant give a count of 1, so only the first adult in list
        // order is treated as travelling with the infant.
        int infantTravellersCount = (int) gdsTravellers.stream().map(GdsTraveller::getPassengerType).filter(DictHelper::isInfantPassengerType).count();

        // A missing denied or sbpres-filter section becomes an empty set, so the builder never has
        // to check these for null.
        Set<String> deniedSeats = answer.getDenied() != null ? answer.getDenied().getSeats() : Collections.emptySet();
        Set<String> sbpresFilterSeatCharacteristics = answer.getSbpresFilter() != null ? answer.getSbpresFilter().getSeatCharacteristics() : Collections.emptySet();

        // Infants get no seat map of their own. Every other traveller gets one entry, with one
        // deck per deck in the answer.
        for (Traveller traveller : travellers) {
            GdsTraveller gdsTraveller = travellerGdsTravellerMap.get(traveller);
            if (DictHelper.isInfantPassengerType(travellerGdsTravellerMap.get(traveller).getPassengerType())){
                continue;
            }

            // The counter goes down only for adults marked as travelling with an infant, in list
            // order.
            boolean travellerWithInfant = isTravellerWithInfant(gdsTraveller, infantTravellersCount);
            if (travellerWithInfant) {
                infantTravellersCount--;
            }

            TravellerAircraftSeatsMap travellerSeatsMap = new TravellerAircraftSeatsMap();
            travellerSeatsMap.setTraveller(traveller);
            for (SeatMapAnswer.Deck gdsDeck : answer.getDecks()) {
                travellerSeatsMap.getDecks().add(new AircraftDeckBuilder(flight, segment, gdsDeck, deniedSeats,
                        gdsTraveller, sbpresFilterSeatCharacteristics, travellerWithInfant).build());
            }
            seatsMap.getSeatsMapsByTravellers().add(travellerSeatsMap);
        }

        // The finished map is left in the context under `AIRCRAFT_SEATS_MAP` for later processors.
        ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP,seatsMap);
    }

    /**
     * Holds one traveller's context and one answer deck. Seat occupancy and properties therefore
     * depend on that traveller's passenger type and infant flag.
     */
    private class AircraftDeckBuilder {
        private Flight flight;
        private FlightSegment segment;
        private SeatMapAnswer.Deck gdsDeck;
        private Set<String> deniedSeats;
        private GdsTraveller gdsTraveller;
        private Set<String> sbpresFilterSeatCharacteristics;
        private boolean travellerWithInfant;

        public AircraftDeckBuilder(Flight flight,
                                   FlightSegment segment,
                                   SeatMapAnswer.Deck gdsDeck,
                                   Set<String> deniedSeats,
                                   GdsTraveller gdsTraveller,
                                   Set<String> sbpresFilterSeatCharacteristics,
                                   boolean travellerWithInfant) {
            this.flight = flight;
            this.segment = segment;
            this.gdsDeck = gdsDeck;
            this.deniedSeats = deniedSeats;
            this.gdsTraveller = gdsTraveller;
            this.sbpresFilterSeatCharacteristics = sbpresFilterSeatCharacteristics;
            this.travellerWithInfant = travellerWithInfant;
        }

        private AircraftDeck build() {
            AircraftDeck aircraftDeck = new AircraftDeck();
            aircraftDeck.setLocation(SirenaServerHelper.code2AircraftDeckLocation(gdsDeck.getCode()));

            // Only cabins whose code equals the segment's class code are kept, e.g. ECONOMY maps
            // to "Y". Rows of all matching cabins are joined in cabin order.
            List<SeatMapAnswer.Deck.Cabine.Row> gdsRows = gdsDeck.getCabines().stream()
                    .filter(cabine -> cabine.getCode().equals(classOfService2CabinCode(segment.getServiceClass())))
                    .flatMap(cabin -> cabin.getRows().stream())
                    .collect(Collectors.toList());

            for (SeatMapAnswer.Deck.Cabine.Row gdsRow : gdsRows) {
                aircraftDeck.getSeatsRows().add(convertGdsRow2AircraftSeatRow(gdsRow));
            }

            return aircraftDeck;
        }

        private AircraftSeatsRow convertGdsRow2AircraftSeatRow(SeatMapAnswer.Deck.Cabine.Row gdsSeatsRow) {
            AircraftSeatsRow seatsRow = new AircraftSeatsRow();
            seatsRow.setNumber(gdsSeatsRow.getNumber());

            // This first pass passes each chair next to an aisle to `addAisleToChairProps`, so
            // every such chair is handled before any chair is converted below. Example: items
            // [Chair, Chair, Aisle, Chair] pass the chairs at indexes 1 and 3. An aisle at either
            // end of the row has only one neighbour.
            for (int i = 0; i < gdsSeatsRow.getRowItems().size(); i++) {
                if (gdsSeatsRow.getRowItems().get(i) instanceof SeatMapAnswer.Deck.Cabine.Row.Aisle) {
                    if (i > 0) {
                        SirenaServerHelper.addAisleToChairProps((SeatMapAnswer.Deck.Cabine.Row.Chair) gdsSeatsRow.getRowItems().get(i - 1));
                    }
                    if (i < gdsSeatsRow.getRowItems().size() - 1) {
                        SirenaServerHelper.addAisleToChairProps((SeatMapAnswer.Deck.Cabine.Row.Chair) gdsSeatsRow.getRowItems().get(i + 1));
                    }
                }
            }

            // Aisles are dropped here, so the row's seats are its chairs in their original order.
            for (SeatMapAnswer.Deck.Cabine.Row.RowItem rowItem : gdsSeatsRow.getRowItems()) {
                if (rowItem instanceof SeatMapAnswer.Deck.Cabine.Row.Aisle) {
                    continue;
                }
                seatsRow.getSeats().add(convertChair2AircraftSeat((SeatMapAnswer.Deck.Cabine.Row.Chair) rowItem, gdsSeatsRow.getNumber()));
            }

            return seatsRow;
        }

        private AircraftSeat convertChair2AircraftSeat(SeatMapAnswer.Deck.Cabine.Row.Chair chair, int rowNumber) {
            AircraftSeat seat = new AircraftSeat();
            seat.setNumber(chair.getValue());
            seat.setGds(flight.getGds());

            Set<String> chairProps = getChairProps(chair);

            // Props with no indicator mapping yield null and are filtered out.
            seat.getIndicators().addAll(chairProps.stream()
                    .map(SirenaServerHelper::gdsSeatProperty2SeatIndicator)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet()));

            seat.setOccupied(isOccupiedSeat(chair, rowNumber, chairProps));

            // Occupied seats stop here with only number, GDS, indicators and the occupied flag.
            // Service properties and characteristics are set only on free seats.
            if (seat.isOccupied()) {
                return seat;
            }

            fillSeatCustomProperties(seat, chair, chairProps);

            seat.getCharacteristics().addAll(DictHelper.getSeatCharacteristicsWithUniqueTranslation(chairProps, GdsName.SIRENA));

            return seat;
        }

        /**
         * A seat counts as occupied unless it has an RFISC, is not in the denied set, has no
         * blocking property, suits the traveller and is explicitly marked "free". A missing
         * "free" means occupied.
         */
        private boolean isOccupiedSeat(SeatMapAnswer.Deck.Cabine.Row.Chair chair, int rowNumber, Set<String> chairProps) {
            // `StringUtils.isEmpty` treats both null and "" as empty, so a chair without an RFISC
            // is never offered.
            if (StringUtils.isEmpty(chair.getRfisc())) {
                return true;
            }
            // The denied set is keyed by the row number combined with the chair value.
            if (!deniedSeats.isEmpty() && deniedSeats.contains(rowNumber + chair.getValue())) {
                return true;
            }
            // Any one of these markers makes the seat occupied for every traveller, before the
            // traveller-specific checks below.
            if (chairPropsContainAnyOfTheProps(chairProps, "occupied", "blocked", "protected", "last_offer", "V")) {
                return true;
            }
            if (travellerWithInfant && seatIsNotSuitableForInfants(chairProps)) {
                return true;
            }
            if (DictHelper.isChildPassengerTypeCategory(gdsTraveller.getPassengerType()) && seatIsNotSuitableForChildren(chairProps)) {
                return true;
            }
            return !chairProps.contains("free");
        }

        /**
         * True if the seat does not suit a traveller with an infant.
         */
        private boolean seatIsNotSuitableForInfants(Set<String> chairProps) {
            return chairPropsContainAnyOfTheProps(chairProps, "only_adults", "1A");
        }

        /**
         * True if the seat does not suit a child.
         */
        private boolean seatIsNotSuitableForChildren(Set<String> chairProps) {
            return chairPropsContainAnyOfTheProps(chairProps, "IE", "only_adults");
        }

        /**
         * Matching is exact and case-sensitive. With no props given the result is false.
         */
        private boolean chairPropsContainAnyOfTheProps(Set<String> chairProps, String... props) {
            for (String prop : props) {
                if (chairProps.contains(prop)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Both prop strings are split on commas without trimming and merged into one set, so a
         * value present in both appears once. `String.split` on an empty string yields one empty
         * element.
         */
        private Set<String> getChairProps(SeatMapAnswer.Deck.Cabine.Row.Chair chair) {
            String[] props = (String[])ArrayUtils.addAll(
                    chair.getProps().split(","),
                    chair.getOriginalProps().split(","));
            var result = new HashSet<String>(props.length);
            Collections.addAll(result, props);
            return result;
        }

        /**
         * Tags the seat with its RFISC and service type "F". It also lists which sbpres-filter
         * characteristics the chair actually has.
         */
        private void fillSeatCustomProperties(AircraftSeat seat, SeatMapAnswer.Deck.Cabine.Row.Chair chair, Set<String> props) {
            SirenaCustomPropertiesHelper.setSvcRfisc(seat, chair.getRfisc());
            SirenaCustomPropertiesHelper.setSvcServiceType(seat, "F");

            StringBuilder filteredPropsBuilder = new StringBuilder();
            // The joined order follows the filter set's iteration order. Example: filter {W, E}
            // with props {W, free} gives "W". No matches gives null rather than an empty string.
            for (String filterProp : sbpresFilterSeatCharacteristics) {
                if (props.contains(filterProp)) {
                    if (filteredPropsBuilder.length() == 0) {
                        filteredPropsBuilder.append(filterProp);
                    } else {
                        filteredPropsBuilder.append(',').append(filterProp);
                    }
                }
            }
            String svcSeatCharacteristics = filteredPropsBuilder.toString();
            SirenaCustomPropertiesHelper.setSvcSeatCharacteristics(seat, svcSeatCharacteristics.isEmpty() ? null : svcSeatCharacteristics);
        }

        /**
         * Any class other than economy, business or first raises an error, which aborts the whole
         * `process` call.
         */
        private String classOfService2CabinCode(ClassOfService classOfService) {
            switch (classOfService) {
                case ECONOMY:
                    return "Y";
                case BUSINESS:
                    return "C";
                case FIRST:
                    return "F";
                default:
                    throw Xeption.forDeveloper("unexpected class of service {0}", classOfService);
            }
        }
    }

    /**
     * A segment matches on flight number, begin and end locations and begin date; the first match
     * wins. If none matches, an error is raised.
     */
    private int getSegmentIndex(Flight flight, FlightSegment segment) {
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        for (int idx = 0; idx < segments.size(); idx++) {
            FlightSegment seg = segments.get(idx);
            if (seg.getFlightNumber().equals(segment.getFlightNumber()) &&
                    seg.getLocationBegin().equals(segment.getLocationBegin()) &&
                    seg.getLocationEnd().equals(segment.getLocationEnd()) &&
                    seg.getDateBegin().equals(segment.getDateBegin())) {
                return idx;
            }
        }
        throw Xeption.forDeveloper("segment index not found");
    }

    /**
     * True only while unassigned infants remain and the traveller is an adult; the caller
     * decrements the counter on true.
     */
    private boolean isTravellerWithInfant (GdsTraveller gdsTraveller, int remainInfantTravellerCounter) {
        return remainInfantTravellerCounter > 0 && DictHelper.isAdultPassengerType(gdsTraveller.getPassengerType());
    }
}
