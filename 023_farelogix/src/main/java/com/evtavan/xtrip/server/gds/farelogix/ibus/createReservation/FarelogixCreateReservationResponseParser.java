/*
 * Turns a Farelogix PNR view response into a Reservation and stores it in the message context for
 * later steps. The process method takes the creation parameters, GDS parameters, parsed response
 * and travellers from the context and passes them to createReservation. That method first fills a
 * template Product with fields shared by all travellers and builds one Segment per response
 * flight. It then clones the template once per requested GDS traveller and adds that traveller's
 * fare data to the clone. The segment tariffs are parsed from the first matched traveler group's
 * fare calculation and copied into every clone.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.MiscUtil.Pair;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS.FlightRS;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS.TravelerGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerRS;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Processor FarelogixCreateReservationResponseParser
 */
public class FarelogixCreateReservationResponseParser extends BaseProcessor {
	/**
	 * Handle message.
	 */
	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsReservationCreationParameters parameters = (GdsReservationCreationParameters) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		PNRViewRS response = (PNRViewRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
		@SuppressWarnings("unchecked")
		Collection<Traveller> travellers = (Collection<Traveller>) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
		// The reservation replaces anything already stored under the RESERVATION key.
		Reservation reservation = createReservation(response, parameters, travellers, gdsParameters);
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
	}

	private Reservation createReservation(PNRViewRS response, GdsReservationCreationParameters parameters,
			Collection<Traveller> travellers, GDSParameters gdsParameters) throws Exception {
		// A single timestamp is used for the pricing, refresh, reservation and issue dates, so all
		// of them are equal.
		Date now = new Date();
		Reservation res = new Reservation();
		CommonReservationGdsNameInfoHelper.setRecordLocator(res, GdsName.FARELOGIX, RecordLocatorType.DEFAULT,
				response.getPnrIdentification().getRecordLocator());
		res.setPricingDate(now);
		res.setRefreshFromGdsDate(now);
		res.setResDate(now);
		// Both guards are needed because the ticketing time limit is read from the first traveler
		// group of the first fare group; without them the get(0) calls would fail with an index
		// error.
		if (response.getFareGroups().isEmpty())
			throw Xeption.forDeveloper("No FareGroup in response");
		if (response.getFareGroups().get(0).getTravelerGroups().isEmpty())
			throw Xeption.forDeveloper("No TravelerGroup in response");
		FareGroup.TicketByDate ticketByDate = response.getFareGroups().get(0).getTravelerGroups().get(0).getFareRules()
				.getTicketByDate();
		res.setPqTimeLimit(FarelogixHelper.toSystemDateTime(ticketByDate.getDateValue(), ticketByDate.getTimeValue()));
		Product productTemplate = new Product();
		productTemplate.setProductCategory(ProductCategory.AIR);
		productTemplate.setTicketType(TicketType.OWN);
		productTemplate.setStatus(ProductStatus.BOOKING);
		productTemplate.setTariffType(TariffType.REGULAR);
		// The flag is true only if every flight is electronically ticketed.
		productTemplate.setEticket(calcEticket(response.getAirGroup().getFlights()));
		productTemplate.setIssueDate(now);
		// The blank type is worked out from the blank owner and the partly built template, so it
		// must run after the ticket type and the other fields above are set.
		BlankType blankType = BookingHelper.getBlankType(gdsParameters.getBlankOwner(), productTemplate);
		if (blankType != null) {
			productTemplate.setBlankType(blankType.toReference());
		}
		productTemplate.setCarrier(FarelogixHelper.getDictReference(Airline.class,
				response.getValidatingCarrier().getAirlineCode()));
		// The airline number is looked up in the dictionary cache only when the validating carrier
		// resolved to a reference.
		if (productTemplate.getCarrier() != null) {
			productTemplate.setCarrierNumber(
					DictionaryCache.get().resolveReference(productTemplate.getCarrier()).getAirlineNumber());
		}
		List<Segment> segments = new ArrayList<Segment>();
		String odRefOld = null;
		// A segment starts a new leg when its origin/destination id differs from the previous
		// flight's. For example, ids "1","1","2" give starting flags true, false, true.
		for (FlightRS flight : response.getAirGroup().getFlights()) {
			Segment seg = buildSegment(flight);
			String odRef = flight.getOriginDestinationID();
			boolean newLeg = !MiscUtil.equals(odRefOld, odRef);
			seg.setStarting(newLeg);
			if (newLeg) {
				odRefOld = odRef;
			}
			segments.add(seg);
		}
		// One product is created for each GdsTraveller, in the order of the creation parameters.
		// The Traveller is found by uid, and the matching response traveler is found from that
		// Traveller.
		for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
			boolean isInfant = DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType());
			Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
			TravelerRS gdsTr = FarelogixHelper.findGdsTraveller(traveller, isInfant, response.getTravelers());
			if (gdsTr == null)
				throw Xeption.forDeveloper("can't find gds traveller {0}", traveller.getName());
			// An infant has no traveler entry of its own in the response. Its element number and
			// type come from the infant nested inside the accompanying traveler's entry.
			String travelerElementNumber = isInfant ? gdsTr.getInfant().getElementNumber() : gdsTr.getElementNumber();
			String passengerTypeCode = isInfant ? gdsTr.getInfant().getType() : gdsTr.getType();
			Pair<FareGroupRS, TravelerGroupRS> pair = FarelogixHelper.findTravelerGroup(travelerElementNumber,
					response);
			if (pair == null) {
				throw Xeption.forDeveloper("can't find TravelerGroup by travelerElementNumber {0}",
						travelerElementNumber);
			}
			FareGroupRS fg = pair.getFirst();
			TravelerGroupRS tg = pair.getSecond();
			CurrencyInfo currencyInfo = fg.getCurrencyInfo();
			// Tariffs are built only while the template has none, which is on the first pass. They
			// are added before the clone below, so the first product and all later products carry
			// them.
			if (productTemplate.getSegmentTariffs().isEmpty()) {
				String calcLine = tg.getFareRules().getFareCalculation();
				List<SegmentTariff> stList = GDSHelper.buildSegmentTariffs(segments, calcLine);
				productTemplate.getSegmentTariffs().addAll(stList);
			}
			// Each clone is made from the template after the tariffs are set, so changes below to
			// one traveller's product stay on that clone.
			Product product = XCloneHelper.clone(productTemplate, true);
			// each traveller's product is a product of its own, not the template by uid
			product.setUid(UUIDGenerator.generate());
			product.setGdsCurrency(currencyInfo.getCurrencyCode());
			ProductHandler.of(product).setOrReplaceTraveller(product, traveller);
			product.setPassengerType(FarelogixHelper.getDictReference(PassengerType.class, passengerTypeCode));
			res.getProducts().add(product);
			product.setReservation(res);
			// The traveler element number becomes the product's GDS id, tying the product back to
			// its traveler in the response.
			product.setGdsId(travelerElementNumber);
			FarelogixHelper.updateProduct(product, tg, currencyInfo, fg.getFareType(), fg.getSource());
		}
		return res;
	}

	/**
	 * Returns on the first flight that is not electronically ticketed. An empty flight list gives
	 * true.
	 */
	private boolean calcEticket(List<FlightRS> flights) {
		for (FlightRS flight : flights) {
			if (!flight.isElectronicTicketing()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps one response flight to a Segment. The segment's validity window is set to its own
	 * departure and arrival times.
	 */
	public static Segment buildSegment(FlightRS flight) {
		Segment result = new Segment();
		result.setGdsId(flight.getElementNumber());
		result.setAirlineLocator(flight.getSourceRef());
		result.setDepartureLocation(
				FarelogixHelper.getDictReference(GeoLocation.class, flight.getDeparture().getAirportCode()));
		result.setDepartTerminal(flight.getDeparture().getTerminal());
		result.setStartDate(
				FarelogixHelper.calcDateTime(flight.getDeparture().getDate(), flight.getDeparture().getTime()));
		result.setArriveLocation(
				FarelogixHelper.getDictReference(GeoLocation.class, flight.getArrival().getAirportCode()));
		result.setArriveTerminal(flight.getArrival().getTerminal());
		result.setEndDate(FarelogixHelper.calcDateTime(flight.getArrival().getDate(), flight.getArrival().getTime()));
		if (flight.getFlightDuration() != null) {
			// The standard minutes value is cast to int. The duration is left unset when the
			// response has none.
			result.setFlightDuration((int) flight.getFlightDuration().getStandardMinutes());
		}
		result.setAirline(FarelogixHelper.getDictReference(Airline.class, flight.getCarrier().getAirlineCode()));
		result.setFlightNo(flight.getCarrier().getFlightNumber());
		// When an operating carrier is given, the segment is a code share if the marketing airline
		// reference differs from the operating one. The flag is only set when the marketing
		// airline resolved. With no operating carrier, the marketing airline is copied as the
		// operating carrier and the flag is left untouched.
		if (flight.getOperatingCarrier() != null) {
			result.setCodeShareCarrier(
					FarelogixHelper.resolveNativeCode(Airline.class, flight.getOperatingCarrier().getAirlineCode()));
			if (result.getAirline() != null) {
				result.setCodeShare(!result.getAirline().equals(result.getCodeShareCarrier()));
			}
		} else {
			result.setCodeShareCarrier(result.getAirline());
		}
		// The aircraft reference is set only when equipment is present.
		if (flight.getEquipment() != null) {
			result.setBoard(FarelogixHelper.getDictReference(Aircraft.class, flight.getEquipment().getCode()));
		}
		result.setClassOfSvcCode(flight.getClassOfService());
		result.setNotValidBefore(result.getStartDate());
		result.setNotValidAfter(result.getEndDate());
		return result;
	}
}
