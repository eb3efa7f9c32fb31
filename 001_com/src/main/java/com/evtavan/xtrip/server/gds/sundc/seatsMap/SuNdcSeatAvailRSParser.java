/*
 * Turns a seat availability response into an AircraftSeatsMap for one flight segment and puts it
 * into the context under AIRCRAFT_SEATS_MAP on every path through process. The seat map whose
 * segment reference matches the current segment's GDS ID is selected. Its cabins are grouped by
 * deck location, and for each non-infant traveller one deck is built per location through
 * AircraftDeckBuilder. Seat occupancy depends on whether that traveller is paired with an infant,
 * and seat prices come from the à la carte offer items eligible for that traveller's GDS passenger
 * ID.
 */
package com.evtavan.xtrip.server.gds.sundc.seatsMap;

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
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcCustomPropertiesHelper;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.ALaCarteOfferItemType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.IATASeatAvailRS;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.OfferType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.SeatMapType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.SeatRowType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.SeatType;

public class SuNdcSeatAvailRSParser extends BaseProcessor {

    private static final String SVC_RFISC = "svcRfisc";

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATASeatAvailRS iataSeatAvailRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
		OfferType aLaCarteOffer = iataSeatAvailRS.getResponse().getALaCarteOffer();

		AircraftSeatsMap seatsMap = new AircraftSeatsMap();
		
		// An absent or empty seat map list still yields an empty AircraftSeatsMap, so later stages
		// find a result under the key rather than nothing.
		if (iataSeatAvailRS.getResponse().getSeatMap() == null || iataSeatAvailRS.getResponse().getSeatMap().isEmpty()) {
			ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
			return;
		}

        // Flight, travellers and segment are only required once a seat map is known to exist.
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		List<GdsTraveller> gdsTravellers = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
		List<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);

        List<SeatMapType> maps = iataSeatAvailRS.getResponse().getSeatMap();
        FlightSegment segment = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        // The first seat map whose PaxSegmentRefID equals the segment's GDS ID is used, and any
        // other maps in the response are ignored.
        SeatMapType gdsSeatMap = maps.stream()
                .filter(sm -> sm.getPaxSegmentRefID().equals(segment.getGdsId()))
                .findFirst()
                .orElse(null);
		if (gdsSeatMap == null) {
			ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
			return;
		}

		seatsMap.setSegmentId(gdsSeatMap.getPaxSegmentRefID());

        Map<Traveller, GdsTraveller> travellerGdsTravellerMap = SuNdcHelper.getTravellerGdsTravellerMap(travellers, gdsTravellers);
        // Cabins on the same deck are collected together so each traveller gets one AircraftDeck
        // per location. Because this is a HashMap, the order of decks in the output is not fixed.
        Map<AircraftDeckLocation, List<SeatMapType.CabinCompartment>> deckCabinsMap = new HashMap<>();
		gdsSeatMap.getCabinCompartment().forEach(cabin -> {
            AircraftDeckLocation deckLocation = SuNdcHelper.deckCode2AircraftDeckLocation(cabin);
            List<SeatMapType.CabinCompartment> cabs = deckCabinsMap.computeIfAbsent(deckLocation, k -> new ArrayList<>());
            cabs.add(cabin);
        });

        // Infants are paired with adults in traveller order, one infant per adult, until the
        // infant count runs out. For example, travellers ADT, ADT, INF give infCount 1: the first
        // adult is flagged as travelling with an infant, the second is not, and the infant is
        // skipped.
        long infCount = gdsTravellers.stream().filter(t -> DictHelper.isInfantPassengerType(t.getPassengerType())).count();
        for (Traveller traveller: travellers) {
            GdsTraveller gdsTraveller = travellerGdsTravellerMap.get(traveller);
            // Infants receive no seat map of their own.
            if (DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType())) {
                continue;
            }
            boolean travellerWithInfant = false;
            if (infCount > 0  && DictHelper.isAdultPassengerTypeCategory(gdsTraveller.getPassengerType())) {
                travellerWithInfant = true;
                infCount--;
            }

            TravellerAircraftSeatsMap travellerSeatsMap = new TravellerAircraftSeatsMap();
            travellerSeatsMap.setTraveller(traveller);
            for (Map.Entry<AircraftDeckLocation, List<SeatMapType.CabinCompartment>> entry: deckCabinsMap.entrySet()) {
                // Each deck builder gets the offer items filtered to this traveller's GDS
                // passenger ID, so prices are per passenger. The leg reference is shared by all
                // seats of the map.
                AircraftDeckBuilder deckBuilder = new AircraftDeckBuilder(GdsName.SU_NDC, entry.getKey(), entry.getValue(), travellerWithInfant,
						getOfferItemID2ALaCarteOfferItemMapByPaxID(aLaCarteOffer,gdsTraveller.getGdsId() ),gdsSeatMap.getDatedOperatingLegRefID());
                travellerSeatsMap.getDecks().add(deckBuilder.build());
            }

            seatsMap.getSeatsMapsByTravellers().add(travellerSeatsMap);
        }
		ctx.putObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP, seatsMap);
	}
	
	/**
	 * Builds one AircraftDeck from the cabins on one deck location. It copies rows cabin by cabin
	 * in response order and converts each seat using this traveller's infant flag and offer items.
	 */
	private static class AircraftDeckBuilder {
		private final GdsName gdsName;
		private final AircraftDeckLocation deckLocation;
		private final List<SeatMapType.CabinCompartment> cabins;
		private final boolean travellerWithInfant;
		private final Map<String, ALaCarteOfferItemType> offerItemID2ALaCarteOfferItemMap;
		private final String datedOperatingLegRefID;


		public AircraftDeckBuilder(GdsName gdsName, AircraftDeckLocation deckLocation, List<SeatMapType.CabinCompartment> cabins, boolean travellerWithInfant,
								   Map<String, ALaCarteOfferItemType> offerItemID2ALaCarteOfferItemMap, String datedOperatingLegRefID) {
			this.gdsName = gdsName;
			this.deckLocation = deckLocation;
			this.cabins = cabins;
			this.travellerWithInfant = travellerWithInfant;
			this.offerItemID2ALaCarteOfferItemMap = offerItemID2ALaCarteOfferItemMap;
			this.datedOperatingLegRefID = datedOperatingLegRefID;
		}
		

		private AircraftDeck build() {
			AircraftDeck result = new AircraftDeck();
            result.setLocation(deckLocation);
            for (SeatMapType.CabinCompartment cabin : cabins) {
				for (SeatRowType row : cabin.getSeatRow()) {
				    result.getSeatsRows().add(convertGdsSeatsRow2AircraftSeatsRow(row));
                }
            }
			return result;
		}

		private AircraftSeatsRow convertGdsSeatsRow2AircraftSeatsRow(SeatRowType gdsSeatsRow) {
		    AircraftSeatsRow result = new AircraftSeatsRow();
		    // The response's numeric row number is narrowed to int with intValue.
		    result.setNumber(gdsSeatsRow.getRowNumber().intValue());
			result.getSeats().addAll(gdsSeatsRow.getSeat().stream()
					.map(seat -> convertGdsSeat2AircraftSeat(seat))
					.collect(Collectors.toList()));
		    return result;
		}

		private AircraftSeat convertGdsSeat2AircraftSeat(SeatType gdsSeat) {
			AircraftSeat result = new AircraftSeat();
			// The column ID is used as the seat's number within its row.
			result.setNumber(gdsSeat.getColumnID());
			result.setNoSeat(isNoSeat(gdsSeat));
			result.setOccupied(isOccupied(gdsSeat));
			result.setGds(gdsName);
			result.setEquivalentAmount(getSeatPrice(gdsSeat));
			// The dated operating leg reference is stored on each seat as a custom property rather
			// than as a field.
			SuNdcCustomPropertiesHelper.setDatedOperatingLegRefIDToCustomProperties(result, datedOperatingLegRefID);
			result.getCharacteristics().addAll(DictHelper.getSeatCharacteristicsWithUniqueTranslation(gdsSeat.getSeatCharacteristicCode(), GdsName.SU_NDC));
			result.getIndicators().addAll(SuNdcHelper.gdsSeatCharacteristic2SeatIndicators(gdsSeat.getSeatCharacteristicCode()));

			return result;
		}

        private boolean isNoSeat(SeatType gdsSeat) {
            // A seat counts as absent when any of its characteristic codes appears in
            // SuNdcHelper.NO_SEAT_CODES_PADIS_9825.
            return gdsSeat.getSeatCharacteristicCode().stream()
                    .anyMatch(SuNdcHelper.NO_SEAT_CODES_PADIS_9825::contains);
        }

        // a seat with characteristic "1A" counts as occupied for a traveller with an infant
        private boolean isOccupied(SeatType gdsSeat) {
            // Because && binds tighter than ||, a seat is occupied when its status is not "F", or
            // when it has "1A" and the traveller has an infant. For example, status "F" with "1A"
            // is occupied only if travellerWithInfant is true.
            return !gdsSeat.getOccupationStatusCode().equals("F")
                    || gdsSeat.getSeatCharacteristicCode().stream()
                    .anyMatch(ch -> "1A".equals(ch))
                        && travellerWithInfant;
        }

        /**
         * Only the first offer item reference of the seat is looked up. With no matching offer or
         * no unit price the result is null. The base amount is preferred, and the total amount is
         * used only when the base amount is absent.
         */
        private BigDecimal getSeatPrice(SeatType gdsSeat) {
			ALaCarteOfferItemType offer = offerItemID2ALaCarteOfferItemMap.get(gdsSeat.getOfferItemRefID().get(0));
			if (offer == null) {
				return null;
			}

			BigDecimal price = null;
			if (offer.getUnitPrice() != null) {
				if (offer.getUnitPrice().getBaseAmount() != null) {
					price = offer.getUnitPrice().getBaseAmount().getValue();
				} else if (offer.getUnitPrice().getTotalAmount() != null) {
					price = offer.getUnitPrice().getTotalAmount().getValue();
				}
			}

			return price;
		}
	}


	/**
	 * Keeps the offer items whose eligibility PaxRefID equals the given passenger ID and indexes
	 * them by offer item ID. toMap throws IllegalStateException if two kept items share an ID.
	 */
	private Map<String, ALaCarteOfferItemType> getOfferItemID2ALaCarteOfferItemMapByPaxID(OfferType offerType, String paxID){
		return offerType.getALaCarteOfferItem().stream()
				.filter(offer -> paxID.equals(offer.getEligibility().getPaxRefID()))
				.collect(Collectors.toMap(ALaCarteOfferItemType::getOfferItemID, Function.identity()));
	}
}
