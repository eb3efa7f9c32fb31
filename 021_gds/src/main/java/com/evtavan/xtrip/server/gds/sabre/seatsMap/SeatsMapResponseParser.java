/*
 * Turns a Sabre enhanced seat map response into an AircraftSeatsMap with one seat map per
 * non-infant traveller, and stores it in the message context. process reads the response, the
 * flight, the segment, both traveller lists and the EMD_ACTIVE flag from the context. It groups
 * cabins by deck location and hands each deck to a fresh AircraftDeckBuilder for each traveller.
 * The builder converts rows and seats, marking seats as absent, occupied or blocked for that
 * traveller, and prices chargeable seats only when paid seats are enabled. EMD_ACTIVE is read as
 * mandatory, so a step that puts it, such as WAEPCommandResponseParser, has to run earlier.
 */
package com.evtavan.xtrip.server.gds.sabre.seatsMap;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AircraftDeck;
import com.evtavan.xtrip.common.gds.model.AircraftDeckLocation;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsRow;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.stl.merchandising.v6.Cabin;
import com.zendanix.stl.merchandising.v6.EnhancedSeatMapRS;
import com.zendanix.stl.merchandising.v6.EnumColumnDescription;
import com.zendanix.stl.merchandising.v6.EnumSeatLimitationsTypeBase;
import com.zendanix.stl.merchandising.v6.EnumSeatLocationTypeBase;
import com.zendanix.stl.merchandising.v6.EnumSeatOccupationTypeBase;
import com.zendanix.stl.merchandising.v6.EnumSeatRowTypeBase;
import com.zendanix.stl.merchandising.v6.FareAvailQualifiers;
import com.zendanix.stl.merchandising.v6.Offer;
import com.zendanix.stl.merchandising.v6.Row;
import com.zendanix.stl.merchandising.v6.Seat;
import com.zendanix.stl.merchandising.v6.SeatFacilities1;
import com.zendanix.stl.merchandising.v6.SeatLimitations1;
import com.zendanix.stl.merchandising.v6.SeatLocation1;
import com.zendanix.stl.merchandising.v6.SeatMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class SeatsMapResponseParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        EnhancedSeatMapRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // More than one seat map is treated as an error: it is logged and nothing is stored under
        // AIRCRAFT_SEATS_MAP, so later steps see no map at all, unlike the empty-response case
        // below.
        if (response.getSeatMapList() != null && response.getSeatMapList().size() > 1) {
            log.error("SeatMapList has more than 1 element");
            return;
        }
        AircraftSeatsMap seatsMap = new AircraftSeatsMap();
        // A null or empty list yields an empty map with no segment id and no traveller entries.
        if (response.getSeatMapList() == null || response.getSeatMapList().isEmpty()) {
            ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
            return;
        }
        SeatMap gdsSeatMap = response.getSeatMapList().get(0);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        FlightSegment segment = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
        List<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        boolean paidSeatsAvailable = ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMD_ACTIVE);

        // Pairs each booking traveller with the first GdsTraveller whose travellerUid equals its
        // uid; a traveller without a match gets no entry, and the lookups in the traveller loop
        // below read only from this map.
        Map<Traveller, GdsTraveller> travellerGdsTravellerMap = new HashMap<>();
        for (Traveller traveller : travellers){
            for (GdsTraveller gdsTraveller : gdsTravellers){
                if (gdsTraveller.getTravellerUid().equals(traveller.getUid())){
                    travellerGdsTravellerMap.put(traveller, gdsTraveller);
                    break;
                }
            }
        }

        // Computed once so that the per-traveller fare qualifier scan in isTravellerWithInfant is
        // skipped when nobody in the booking is an infant.
        boolean hasInfantPassengerType = gdsTravellers.stream().anyMatch(gdsTraveller -> DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType()));

        // Groups cabins by the deck their class location maps to, keeping response order inside
        // each deck; because this is a HashMap, the order of decks in each traveller's result need
        // not follow the response.
        Map<AircraftDeckLocation, List<Cabin>> deckCabinsMap = new HashMap<>();
        gdsSeatMap.getCabinList().forEach(cabin -> {
            AircraftDeckLocation deckLocation = SabreServerHelper.classLocation2AircraftDeckLocation(cabin.getClassLocation());
            List<Cabin> cabs = deckCabinsMap.computeIfAbsent(deckLocation, k -> new ArrayList<>());
            cabs.add(cabin);
        });

        seatsMap.setSegmentId(segment.getGdsId());
        // Infant travellers get no seat map of their own; every other traveller gets one deck per
        // deck location, built from the same cabins but judged against that traveller's type,
        // infant companionship and offers.
        for (Traveller traveller : travellers) {
            if (DictHelper.isInfantPassengerType(travellerGdsTravellerMap.get(traveller).getPassengerType())) {
                continue;
            }
            GdsTraveller gdsTraveller = travellerGdsTravellerMap.get(traveller);
            // The && short-circuit means isTravellerWithInfant runs only when at least one infant
            // is present.
            boolean travellerWithInfant = hasInfantPassengerType && isTravellerWithInfant(gdsTraveller, gdsSeatMap);
            TravellerAircraftSeatsMap travellerSeatsMap = new TravellerAircraftSeatsMap();
            travellerSeatsMap.setTraveller(traveller);
            for (Map.Entry<AircraftDeckLocation, List<Cabin>> entry : deckCabinsMap.entrySet()) {
                AircraftDeckBuilder deckBuilder = new AircraftDeckBuilder(flight, gdsTraveller, entry.getKey(),
                        entry.getValue(), paidSeatsAvailable, travellerWithInfant);
                travellerSeatsMap.getDecks().add(deckBuilder.build());
            }
            seatsMap.getSeatsMapsByTravellers().add(travellerSeatsMap);
        }
        ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
    }

    /**
     * Builds one AircraftDeck for one traveller; all flags are fixed at construction, so the same
     * seat can come out free for one traveller and blocked for another.
     */
    private static class AircraftDeckBuilder {

        private final Flight flight;
        private final AircraftDeckLocation deckLocation;
        private final GdsTraveller gdsTraveller;
        private final List<Cabin> cabins;
        private final boolean paidSeatsAvailable;
        private final boolean travellerWithInfant;

        public AircraftDeckBuilder(Flight flight, GdsTraveller gdsTraveller,
                                   AircraftDeckLocation deckLocation,
                                   List<Cabin> cabins,
                                   boolean paidSeatsAvailable,
                                   boolean travellerWithInfant) {
            this.flight = flight;
            this.deckLocation = deckLocation;
            this.gdsTraveller = gdsTraveller;
            this.cabins = cabins;
            this.paidSeatsAvailable = paidSeatsAvailable;
            this.travellerWithInfant = travellerWithInfant;
        }

        /**
         * Flattens all cabins of the deck into one list of rows in cabin order, then row order,
         * dropping rows typed ROW_DOES_NOT_EXIST; rows with a null type list are kept.
         */
        private AircraftDeck build() {
            AircraftDeck result = new AircraftDeck();
            result.setLocation(deckLocation);
            for (Cabin cabin : cabins) {
                for (Row row : cabin.getRowList()) {
                    if (row.getTypeList() != null && row.getTypeList().stream()
                            .anyMatch(enumSeatRowType -> enumSeatRowType.getEnumSeatRowTypeBase() == EnumSeatRowTypeBase.ROW_DOES_NOT_EXIST)) {
                        continue;
                    }
                    result.getSeatsRows().add(convertGdsSeatsRow2AircraftSeatsRow(cabin, row));
                }
            }
            return result;
        }

        private AircraftSeatsRow convertGdsSeatsRow2AircraftSeatsRow(Cabin cabin, Row gdsSeatsRow) {
            AircraftSeatsRow result = new AircraftSeatsRow();
            // Integer.parseInt throws NumberFormatException if the row number is not a plain
            // decimal integer, which aborts the whole parse.
            result.setNumber(Integer.parseInt(gdsSeatsRow.getRowNumber()));
            result.getSeats().addAll(gdsSeatsRow.getSeatList().stream()
                    .map(seat -> convertGdsSeat2AircraftSeat(cabin, seat)).collect(Collectors.toList()));
            return result;
        }

        private AircraftSeat convertGdsSeat2AircraftSeat(Cabin cabin, Seat gdsSeat) {
            AircraftSeat result = new AircraftSeat();
            result.setNumber(gdsSeat.getNumber());
            // No seat takes priority: when it holds, isOccupiedSeat is never called, so occupied
            // stays false and no offer lookup happens for that seat.
            if (isNoSeat(gdsSeat)) {
                result.setNoSeat(true);
            } else if (isOccupiedSeat(gdsSeat)) {
                result.setOccupied(true);
            }
            result.setGds(flight.getGds());
            // Unavailable seats get a null amount, and getSeatPrice then returns before looking up
            // any offer.
            boolean seatUnavailable = result.isNoSeat() || result.isOccupied();
            result.setEquivalentAmount(getSeatPrice(gdsSeat, seatUnavailable));

            // Collects raw GDS codes (xml values) from seat locations, limitations and facilities,
            // plus the characteristics of the cabin column whose id equals the seat number (seat A
            // takes those listed for column A); the Set keeps each code once even when two sources
            // report it.
            Set<String> gdsSeatCharacteristics = new HashSet<>();
            if (gdsSeat.getLocationList() != null) {
                gdsSeat.getLocationList()
                        .stream()
                        .map(SeatLocation1::getDetail)
                        .filter(Objects::nonNull)
                        .map(detail -> detail.getEnumSeatLocationTypeBase().xmlValue())
                        .forEach(gdsSeatCharacteristics::add);
            }
            if (gdsSeat.getLimitationList() != null) {
                gdsSeat.getLimitationList()
                        .stream()
                        .map(SeatLimitations1::getDetail)
                        .filter(Objects::nonNull)
                        .map(detail -> detail.getEnumSeatLimitationsTypeBase().xmlValue())
                        .forEach(gdsSeatCharacteristics::add);
            }
            if (gdsSeat.getFacilityList() != null) {
                gdsSeat.getFacilityList()
                        .stream()
                        .map(SeatFacilities1::getDetail)
                        .filter(Objects::nonNull)
                        .map(detail -> detail.getEnumSeatFacilitiesTypeBase().xmlValue())
                        .forEach(gdsSeatCharacteristics::add);
            }
            if (cabin.getColumnList() != null) {
                cabin.getColumnList()
                        .stream()
                        .filter(column -> gdsSeat.getNumber().equals(column.getColumn()))
                        .filter(column -> column.getCharacteristicList() != null)
                        .flatMap(column -> column.getCharacteristicList().stream())
                        .filter(Objects::nonNull)
                        .map(EnumColumnDescription::xmlValue)
                        .forEach(gdsSeatCharacteristics::add);
            }
            // Translated characteristics are derived from the whole set at once, while indicators
            // are gathered code by code and appended.
            result.getCharacteristics().addAll(DictHelper.getSeatCharacteristicsWithUniqueTranslation(gdsSeatCharacteristics, GdsName.SABRE));
            for (String gdsCharacteristics : gdsSeatCharacteristics) {
                result.getIndicators().addAll(SabreHelper.gdsSeatCharacteristic2SeatIndicators(gdsCharacteristics));
            }
            return result;
        }

        /**
         * Checks run in order: the seat's own occupation data, then the paid-seat rule, then
         * traveller type. An occupation list that is present but has no SEAT_IS_FREE entry counts
         * as occupied, and so does an empty list, since noneMatch on an empty stream is true. A
         * seat to be left vacant and offered last is also blocked.
         */
        private boolean isOccupiedSeat(Seat gdsSeat) {
            boolean occupied = BooleanUtil.nullAsFalse(gdsSeat.getOccupiedInd()) ||
                    gdsSeat.getOccupationList() != null && gdsSeat.getOccupationList().stream()
                            .noneMatch(occupation -> occupation.getDetail().getEnumSeatOccupationTypeBase() == EnumSeatOccupationTypeBase.SEAT_IS_FREE) ||
                    gdsSeat.getLimitationList() != null && gdsSeat.getLimitationList().stream()
                            .anyMatch(limitation -> limitation.getDetail().getEnumSeatLimitationsTypeBase() == EnumSeatLimitationsTypeBase.SEAT_TO_BE_LEFT_VACANT_OFFERED_LAST);
            if (occupied) {
                return true;
            }
            // Chargeable seats show as occupied when paid seats are not enabled, so the traveller
            // cannot pick them; findTravellerOffer can throw here if the seat has offers but none
            // for this traveller.
            Offer travellerOffer = findTravellerOffer(gdsSeat);
            if (!paidSeatsAvailable && isChargeableSeat(travellerOffer)) {
                return true;
            }
            // && binds tighter than ||, so the seat is blocked when an adult with an infant meets
            // a seat unsuitable for infants, or when the traveller is an infant at all, whatever
            // the seat.
            if (travellerWithInfant && seatIsNotSuitableForInfants(gdsSeat) ||
                    DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType())) {
                return true;
            }
            if (DictHelper.isChildPassengerType(gdsTraveller.getPassengerType()) && seatIsNotSuitableForChildren(gdsSeat)) {
                return true;
            }
            return false;
        }

        /**
         * Returns null when the seat carries no offers; when it carries offers, one must match
         * this traveller's GDS id, or an Xeption is thrown that stops the whole response parse.
         */
        private Offer findTravellerOffer(Seat gdsSeat) {
            if (gdsSeat.getOfferList() == null || gdsSeat.getOfferList().isEmpty()) {
                return null;
            }
            return gdsSeat.getOfferList().stream().filter(offer -> offer.getTravellerID().equals(gdsTraveller.getGdsId()))
                    .findFirst().orElseThrow(() -> Xeption.forDeveloper(String.format("No offer found for travellerID=%s", gdsTraveller.getGdsId())));
        }

        private boolean isNoSeat(Seat gdsSeat) {
            if (gdsSeat.getOccupationList() != null && gdsSeat.getOccupationList().stream().anyMatch(occupation ->
                    occupation.getDetail().getEnumSeatOccupationTypeBase() == EnumSeatOccupationTypeBase.NO_SEAT_HERE)) {
                return true;
            }
            return gdsSeat.getLocationList() != null && gdsSeat.getLocationList().stream().anyMatch(location ->
                    location.getDetail().getEnumSeatLocationTypeBase() == EnumSeatLocationTypeBase.NO_SEAT_AT_THIS_LOCATION);
        }

        private boolean isChargeableSeat(Offer travellerOffer) {
            if (travellerOffer == null) {
                return false;
            }
            // Only an offer whose commercial name is exactly this string counts as chargeable; any
            // other offer, or none, is treated as free.
            return travellerOffer.getCommercialName().equals("PRE RESERVED SEAT ASSIGNMENT");
        }

        /**
         * Infants are ruled out by the seat's no-infant flag or by the child limitation, so every
         * seat unsuitable for children is also unsuitable for an adult travelling with an infant.
         */
        private boolean seatIsNotSuitableForInfants(Seat gdsSeat) {
            return gdsSeat.getNoInfantInd() == Boolean.TRUE || gdsSeat.getLimitationList() != null
                    && gdsSeat.getLimitationList().stream().anyMatch(limitation ->
                    limitation.getDetail().getEnumSeatLimitationsTypeBase() == EnumSeatLimitationsTypeBase.SEAT_NOT_SUITABLE_FOR_CHILD);
        }

        private boolean seatIsNotSuitableForChildren(Seat gdsSeat) {
            return gdsSeat.getLimitationList() != null && gdsSeat.getLimitationList().stream().anyMatch(limitation ->
                    limitation.getDetail().getEnumSeatLimitationsTypeBase() == EnumSeatLimitationsTypeBase.SEAT_NOT_SUITABLE_FOR_CHILD);
        }

        /**
         * Price is null for unavailable seats, for seats without offers, and for offers that are
         * not chargeable or that are chargeable while paid seats are disabled. For a chargeable
         * offer the total of the price is preferred and the base price total is the fallback; with
         * neither, the result stays null.
         */
        private BigDecimal getSeatPrice(Seat gdsSeat, boolean seatUnavailable) {
            if (seatUnavailable) {
                return null;
            }
            BigDecimal price = null;
            Offer travellerOffer = findTravellerOffer(gdsSeat);
            if (travellerOffer == null) {
                return null;
            }
            if (paidSeatsAvailable && isChargeableSeat(travellerOffer)) {
                if (travellerOffer.getPrice() != null) {
                    price = travellerOffer.getPrice().getTotalAmount().getDecimal();
                } else if (travellerOffer.getBasePrice() != null) {
                    price = travellerOffer.getBasePrice().getTotalAmount().getDecimal();
                }
            }
            return price;
        }

    }

    /**
     * An adult counts as travelling with an infant when any fare qualifier of the seat map has the
     * accompanied-by-infant flag set and names this traveller's GDS id; non-adults always get
     * false.
     */
    private boolean isTravellerWithInfant(GdsTraveller gdsTraveller, SeatMap gdsSeatMap) {
        if (!DictHelper.isAdultPassengerType(gdsTraveller.getPassengerType())) {
            return false;
        }
        for (FareAvailQualifiers qualifiers : gdsSeatMap.getFareAvailQualifierList()) {
            if (!qualifiers.getAccompaniedByInfantInd() || !qualifiers.getTravellerID().equals(gdsTraveller.getGdsId())) {
                continue;
            }
            return true;
        }
        return false;
    }

}
