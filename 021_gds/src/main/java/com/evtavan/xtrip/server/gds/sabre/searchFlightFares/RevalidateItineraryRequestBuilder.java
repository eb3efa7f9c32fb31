/*
 * Builds a Sabre low-fare-search request that revalidates one already chosen itinerary and leaves
 * it in the message context for a later step to send. process reads the flight, GDS parameters and
 * session from the context, and buildRequest assembles four parts: point of sale, one
 * origin-destination entry per leg, the traveller and pricing summary, and fixed travel
 * preferences. Segments are grouped into legs by their starting flag, and each leg lists its exact
 * flights, so the search is pinned to those flights. configure sets the parity-mode flag, which is
 * instance state read while the pricing block is built, so it must run before process.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.sabre.bfm.AirSearchPrefsType;
import com.evtavan.sabre.bfm.AirlineType;
import com.evtavan.sabre.bfm.BaggageRequestType;
import com.evtavan.sabre.bfm.BrandedFareIndicatorsBase;
import com.evtavan.sabre.bfm.CodeListAirGroup;
import com.evtavan.sabre.bfm.CodeListGroup;
import com.evtavan.sabre.bfm.CurrentOriginDestinationFlightExchangeAttributeGroup;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.OTAPayloadStdAttributes;
import com.evtavan.sabre.bfm.OriginDestinationFlightAttributeGroup;
import com.evtavan.sabre.bfm.OriginDestinationFlightGroup;
import com.evtavan.sabre.bfm.OriginDestinationFlightType;
import com.evtavan.sabre.bfm.PassengerInfoType;
import com.evtavan.sabre.bfm.PassengerTypeQuantityType;
import com.evtavan.sabre.bfm.PriceRequestInformationType;
import com.evtavan.sabre.bfm.RequestLocationType;
import com.evtavan.sabre.bfm.RequestSpecifiedLocationType;
import com.evtavan.sabre.bfm.TravelerInfoSummaryType;
import com.evtavan.sabre.bfm.TravelerInformationType;
import com.evtavan.sabre.bfm.VerificationItinCallLogicType;
import com.evtavan.sabre.bfm.VoluntaryChangesSMPType;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRQHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class RevalidateItineraryRequestBuilder extends BaseProcessor {
	/**
	 * FastDateFormat is thread-safe, so one static instance is shared by all calls; it writes
	 * local date-times with no zone, e.g. a 9:05 departure becomes ...T09:05:00.
	 */
	private static final FastDateFormat DF_SEGMENT = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss");
	/**
	 * Set only by configure; when true, the branded fare indicators also request itinerary parity
	 * mode.
	 */
	private boolean itinParityMode;

	@Override
	public void configure(Map<String, String> parameters) {
		// parseBoolean yields false for null or any text other than "true" (any case), so a
		// missing parameter leaves parity mode off.
		itinParityMode = Boolean.parseBoolean(parameters.get("itin-parity-mode"));
	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
		// Account codes and corporate IDs are optional; when either is null, no choice of that
		// kind is added to the pricing block.
		Collection<String> accountCodes = (Collection) ctx.getObject(IBusGdsContextKeys.ACCOUNT_CODES);
		Collection<String> corporateIds = (Collection) ctx.getObject(IBusGdsContextKeys.CORPORATE_IDS);
		OTAAirLowFareSearchRQ request = buildRequest(flight, gdsParameters, session, accountCodes, corporateIds);
		// The payload and the action code are both put into the context for a later sending step
		// to pick up.
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "RevalidateItinRQ");
	}

	OTAAirLowFareSearchRQ buildRequest(Flight flight, GDSParameters gdsParameters, SabreSession session,
			Collection<String> accountCodes, Collection<String> corporateIds) {
		OTAAirLowFareSearchRQ request = new OTAAirLowFareSearchRQ();

		OTAPayloadStdAttributes stdattr = new OTAPayloadStdAttributes();
		stdattr.setVersion("6.6.0");
		request.setOTAPayloadStdAttributes(stdattr);

		// The search PCC from the GDS parameters wins; the session's own PCC is used only when
		// that is null, empty or whitespace.
		String pcc = PccHelper.getSearchPccCode(gdsParameters);
		if (StringUtils.isBlank(pcc)) {
			pcc = session.getPcc();
		}
		request.setPOS(OTAAirLowFareSearchRQHelper.buildPos(pcc));
		// Entries are appended in leg order, matching the RPH numbers assigned while they are
		// built.
		request.getOriginDestinationInformationList().addAll(buildOriginDestinationInformation(flight));
		request.setTravelerInfoSummary(buildTravelInfoSummary(flight, accountCodes, corporateIds));
		request.setTravelPreferences(buildTravelPreferences());
		return request;
	}

	/**
	 * Same values on every call: verification call logic L, plus baggage request type A with
	 * descriptions and carry-on info.
	 */
	private AirSearchPrefsType buildTravelPreferences() {
		AirSearchPrefsType result = new AirSearchPrefsType();
		AirSearchPrefsType.TPAExtensions tpaExtensions = new AirSearchPrefsType.TPAExtensions();
		AirSearchPrefsType.TPAExtensions.VerificationItinCallLogic vicl = new AirSearchPrefsType.TPAExtensions.VerificationItinCallLogic();
		vicl.setValue(VerificationItinCallLogicType.L);
		tpaExtensions.setVerificationItinCallLogic(vicl);
		AirSearchPrefsType.Baggage baggage = new AirSearchPrefsType.Baggage();
		baggage.setRequestType(BaggageRequestType.A);
		baggage.setDescription(true);
		baggage.setCarryOnInfo(true);

		result.setBaggage(baggage);
		result.setTPAExtensions1(tpaExtensions);
		return result;
	}

	private TravelerInfoSummaryType buildTravelInfoSummary(Flight flight, Collection<String> accountCodes,
			Collection<String> corporateIds) {

		TravelerInfoSummaryType result = new TravelerInfoSummaryType();

		TravelerInformationType info = new TravelerInformationType();
		// One passenger-type entry per seat preference, each with voluntary changes matched as
		// INFO; a count of 2 becomes quantity 2 via its decimal string.
		for (SeatPreferences sp : flight.getSeats()) {
			PassengerInfoType ptq = new PassengerInfoType();
			ptq.setCode(SabreHelper.getNativeCode(sp.getPassengerType()));
			ptq.setQuantity(new BigInteger(Integer.toString(sp.getCount())));
			PassengerTypeQuantityType.TPAExtensions tpa = new PassengerTypeQuantityType.TPAExtensions();
			VoluntaryChangesSMPType vc = new VoluntaryChangesSMPType();
			vc.setMatch(VoluntaryChangesSMPType.Match.INFO);
			tpa.setVoluntaryChanges(vc);
			ptq.setTPAExtensions1(tpa);
			info.getPassengerTypeQuantityList().add(ptq);
		}
		// All passenger types go into a single traveller-information entry.
		result.getAirTravelerAvailList().add(info);

		PriceRequestInformationType priceRequestInfo = new PriceRequestInformationType();
		com.evtavan.sabre.bfm.PriceRequestInformationType.TPAExtensions tpaExtensions = new com.evtavan.sabre.bfm.PriceRequestInformationType.TPAExtensions();
		priceRequestInfo.setTPAExtensions1(tpaExtensions);
		com.evtavan.sabre.bfm.PriceRequestInformationType.TPAExtensions.BrandedFareIndicators bfIndicators = new com.evtavan.sabre.bfm.PriceRequestInformationType.TPAExtensions.BrandedFareIndicators();
		// Multiple branded fares are requested on every call; parity mode is added only when
		// itinParityMode is true.
		bfIndicators.setMultipleBrandedFares(Boolean.TRUE);
		if (itinParityMode) {
			bfIndicators.setParityMode(BrandedFareIndicatorsBase.ParityMode.ITIN);
		}
		tpaExtensions.setBrandedFareIndicators(bfIndicators);

		// Each account code becomes its own choice; duplicates are not removed.
		if (accountCodes != null) {
			for (String accountCode : accountCodes) {
				PriceRequestInformationType.Choice choice = new PriceRequestInformationType.Choice();
				PriceRequestInformationType.Choice.AccountCode code = new PriceRequestInformationType.Choice.AccountCode();
				code.setCode(accountCode);
				choice.setAccountCode(code);
				priceRequestInfo.getChoiceList().add(choice);
			}
		}

		// Corporate IDs go in after all account codes, as negotiated fare code choices, so the
		// choice list holds account codes first.
		if (corporateIds != null) {
			for (String corporateId : corporateIds) {
				PriceRequestInformationType.Choice choice = new PriceRequestInformationType.Choice();
				PriceRequestInformationType.Choice.NegotiatedFareCode code = new PriceRequestInformationType.Choice.NegotiatedFareCode();
				CodeListAirGroup codeListAirGroup = new CodeListAirGroup();
				CodeListGroup codeListGroup = new CodeListGroup();
				codeListGroup.setCode(corporateId);
				codeListAirGroup.setCodeListGroup(codeListGroup);
				code.setCodeListAirGroup(codeListAirGroup);
				choice.setNegotiatedFareCode(code);
				priceRequestInfo.getChoiceList().add(choice);
			}
		}

		result.setPriceRequestInformation(priceRequestInfo);

		return result;
	}

	/**
	 * Splits the flight's segments into legs, then turns each leg into one origin-destination
	 * entry. A new leg opens at every segment whose isStarting is true: segments A (starting), B,
	 * C (starting) give legs [A, B] and [C]. The segment list must be non-empty and its first
	 * segment must be starting; otherwise leg is still null when it is first used.
	 */
	private Collection<? extends OTAAirLowFareSearchRQ.OriginDestinationInformation> buildOriginDestinationInformation(Flight flight) {
		List<OTAAirLowFareSearchRQ.OriginDestinationInformation> result = new ArrayList<>();
		List<FlightSegment> segments = FlightHelper.getSegments(flight);
		List<List<FlightSegment>> segmentsByLegs = new ArrayList<>();
		List<FlightSegment> leg = null;
		for (FlightSegment segment : segments) {
			if (segment.isStarting()) {
				if (leg != null) {
					segmentsByLegs.add(leg);
				}
				leg = new ArrayList<>();
			}
			leg.add(segment);
		}
		// The last leg is never closed inside the loop, because no later starting segment follows
		// it, so it is added here.
		segmentsByLegs.add(leg);
		// RPH numbers legs from 1 in order: the legs [A, B] and [C] get "1" and "2".
		int rph = 1;
		for (List<FlightSegment> leg1 : segmentsByLegs) {
			OTAAirLowFareSearchRQ.OriginDestinationInformation odi = new OTAAirLowFareSearchRQ.OriginDestinationInformation();
			odi.setRPH(String.valueOf(rph++));
			// Leg departure and origin come from its first segment and the destination from its
			// last, so a leg of X to Y then Y to Z asks for X to Z.
			odi.setDepartureDateTime(DF_SEGMENT.format(leg1.get(0).getDateBegin()));
			RequestSpecifiedLocationType location = new RequestSpecifiedLocationType();
			RequestLocationType rlt = new RequestLocationType();
			rlt.setLocationCode(SabreHelper.getNativeCode(leg1.get(0).getLocationBegin()));
			rlt.setString("");
			location.setRequestLocationType(rlt);
			odi.setOriginLocationRequestSpecifiedLocationType(location);
			location = new RequestSpecifiedLocationType();
			rlt = new RequestLocationType();
			rlt.setLocationCode(SabreHelper.getNativeCode(leg1.get(leg1.size() - 1).getLocationEnd()));
			rlt.setString("");
			location.setRequestLocationType(rlt);
			odi.setDestinationLocationRequestSpecifiedLocationType(location);
			OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions tpaExtensions = new OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions();
			// Each segment is listed with its marketing and operating carriers, booking class,
			// flight number and times, so revalidation prices these exact flights.
			for (FlightSegment segment : leg1) {
				OriginDestinationFlightType odft = new OriginDestinationFlightType();
				OriginDestinationFlightGroup odfg = new OriginDestinationFlightGroup();
				RequestLocationType rlt1 = new RequestLocationType();
				rlt1.setLocationCode(SabreHelper.getNativeCode(segment.getLocationBegin()));
				rlt1.setString("");
				odfg.setOriginLocation(rlt1);
				rlt1 = new RequestLocationType();
				rlt1.setLocationCode(SabreHelper.getNativeCode(segment.getLocationEnd()));
				rlt1.setString("");
				odfg.setDestinationLocation(rlt1);
				AirlineType airlineType = new AirlineType();
				airlineType.setMarketing(SabreHelper.getNativeCode(segment.getAirline()));
				airlineType.setOperating(SabreHelper.getNativeCode(segment.getOperatingAirline()));
				odfg.setAirline(airlineType);
				odft.setOriginDestinationFlightGroup(odfg);
				CurrentOriginDestinationFlightExchangeAttributeGroup codfeag = new CurrentOriginDestinationFlightExchangeAttributeGroup();
				codfeag.setClassOfService(segment.getBookingClass());
				odft.setCurrentOriginDestinationFlightExchangeAttributeGroup(codfeag);
				OriginDestinationFlightAttributeGroup odfag = new OriginDestinationFlightAttributeGroup();
				odfag.setType("A");
				// The flight number must be all digits, since parseInt throws
				// NumberFormatException otherwise; "123" becomes 123 and is narrowed to short.
				odfag.setNumber((short) Integer.parseInt(segment.getFlightNumber()));
				odfag.setDepartureDateTime(DF_SEGMENT.format(segment.getDateBegin()));
				odfag.setArrivalDateTime(DF_SEGMENT.format(segment.getDateEnd()));
				odft.setOriginDestinationFlightAttributeGroup(odfag);
				tpaExtensions.getFlightList().add(odft);
			}
			odi.setTPAExtensions1(tpaExtensions);
			result.add(odi);
		}
		return result;
	}
}
