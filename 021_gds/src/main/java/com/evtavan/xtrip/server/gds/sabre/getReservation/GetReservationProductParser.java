/*
 * Builds one priced air product for a single traveller from a reservation price quote and attaches
 * it to the reservation. process reads every input from the message context as a mandatory object,
 * and parseProduct then clones the template product and fills it. Segment tariffs are rebuilt from
 * the segments and the fare calculation line. Each cloned segment then takes its seat, fare basis,
 * validity dates, brand, cabin class and baggage from the matching price quote segment. Base,
 * equivalent and tax amounts come last; the finished product is appended to the reservation and
 * published under the PRODUCT key.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.OBFeesInfo;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetailsSegmentInfo;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

public class GetReservationProductParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		@SuppressWarnings("unchecked")
		Map<String, String> endorsements = (Map<String, String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.ENDORSEMENTS);
		PriceQuoteDetails pq = (PriceQuoteDetails) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRICE_QUOTE);
		GdsTraveller gdsTraveller = (GdsTraveller) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
		Traveller traveller = (Traveller) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
		Product productTemplate = (Product) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRODUCT_TEMPLATE);
		@SuppressWarnings("unchecked")
		List<Segment> segments = (List<Segment>) ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENTS);
		@SuppressWarnings("unchecked")
		Map<String, String> nameNumbers = (Map<String, String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
		String fareCalcLine = (String) ctx.getMandatoryObject(IBusParsersContextKeys.CALCULATION_LINE);
		@SuppressWarnings("unchecked")
		Map<String, List<String>> cabinInfo = (Map<String, List<String>>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_INFO);
		@SuppressWarnings("unchecked")
		Map<String, Map<List<String>, ExtendedLuggageInfo>> luggageInfo = (Map<String, Map<List<String>, ExtendedLuggageInfo>>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.LUGGAGE_INFO);
		@SuppressWarnings("unchecked")
		Map<String, Map<List<String>, ExtendedLuggageInfo>> cabinLuggageInfo = (Map<String, Map<List<String>, ExtendedLuggageInfo>>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO);

		// parseProduct runs before the product is linked, so if it throws (for example on a
		// departure time mismatch), the reservation's product list is left unchanged.
		Product product = parseProduct(pq, gdsTraveller, traveller, productTemplate, segments, nameNumbers, fareCalcLine, endorsements, cabinInfo, luggageInfo, cabinLuggageInfo);
		product.setReservation(reservation);
		reservation.getProducts().add(product);
		ctx.putObject(IBusGdsContextKeys.PRODUCT, product);
	}
	
	/**
	 * Day-only pattern for the date element of the luggage lookup key, so the time of day is
	 * dropped; FastDateFormat instances can be shared across threads, which lets one static
	 * instance serve every call.
	 */
	private static final FastDateFormat DF = FastDateFormat.getInstance("yyyy-MM-dd");

	private Product parseProduct(PriceQuoteDetails pq, GdsTraveller gdsTraveller, Traveller traveller, Product productTemplate, List<Segment> segments, Map<String, String> nameNumbers, String fareCalcLine,
			Map<String, String> endorsements, Map<String, List<String>> cabinInfo, 
			Map<String, Map<List<String>, ExtendedLuggageInfo>> luggageInfo, 
			Map<String, Map<List<String>, ExtendedLuggageInfo>> cabinLuggageInfo) throws Exception {
		// The native passenger type code keys both luggage maps and is written into each segment's
		// remarks search context.
		String passengerTypeCode = SabreHelper.getNativeCode(gdsTraveller.getPassengerType());
		List<PriceQuoteDetailsSegmentInfo> flightSegments = pq.getSegmentInfoList();
		// Deep clone, so the template that is reused for every traveller is never mutated by the
		// edits below.
		Product product = XCloneHelper.clone(productTemplate, true);
		// each traveller's product is a product of its own, not the template by uid
		product.setUid(UUIDGenerator.generate());
		// Name numbers are keyed by the GDS traveller uid; a missing entry leaves the product's
		// GDS id null.
		String nameNumber = nameNumbers.get(gdsTraveller.getTravellerUid());
		product.setGdsId(nameNumber);
		ProductHandler.of(product).setOrReplaceTraveller(product, traveller);
		product.setPassengerType(gdsTraveller.getPassengerType());
		// The product counts as a private fare whenever the quote carries any private fare type at
		// all.
		product.setPrivateFare(pq.getFareInfo().getFareIndicators().getPrivateFareType() != null);
		product.setFareCalculationData(fareCalcLine);

		// Endorsements are keyed by the reservation traveller's uid, unlike name numbers, which
		// use the GDS traveller uid.
		product.setEndorsement(GetReservationHelper.buildProductEndorsement(pq, endorsements.get(traveller.getUid())));
		// The fare overlay and tour code are set only when the quote carries a tour number;
		// otherwise the template's values remain.
		if (pq.getMiscellaneousInfo() != null && pq.getMiscellaneousInfo().getTourNumber() != null) {
			product.setFareOverlay(GetReservationHelper.parseFareOverlay(pq));
			product.setTourCode(pq.getMiscellaneousInfo().getTourNumber().getString());
		}
		// Each tariff is deep-cloned into the product, so the segments edited in the loop below
		// are this product's own copies.
		List<SegmentTariff> segmentTariffs = GDSHelper.buildSegmentTariffs(segments, fareCalcLine);
		for (SegmentTariff st : segmentTariffs) {
			product.getSegmentTariffs().add(XCloneHelper.clone(st, true));
		}
		// One cabin entry is consumed per segment, in tariff and segment order, so the list for
		// this passenger type must hold at least as many entries as there are segments, in the
		// same order.
		Iterator<String> cabinsItr = cabinInfo.get(SabreHelper.getNativeCode(product.getPassengerType())).iterator();
		// Either per-type luggage map may be null; the luggage block below runs only if at least
		// one is present.
		Map<List<String>, ExtendedLuggageInfo> ptcLuggageInfo = luggageInfo.get(passengerTypeCode);
		Map<List<String>, ExtendedLuggageInfo> ptcCabinLuggageInfo = cabinLuggageInfo.get(passengerTypeCode);
		
		for (SegmentTariff st : product.getSegmentTariffs()) {
			for (Segment s : st.getSegments()) {
				// The first seat request whose segment id equals this segment's GDS id wins; with
				// no match the seat number keeps its cloned value.
				for(AircraftSeatReservationParameters seatParams : gdsTraveller.getSeatsReservationParameters()) {
					if(s.getGdsId().equals(seatParams.getSegmentId())) {
						s.setSeatNo(seatParams.getSeatNumber());
						break;
					}
				}
				final Segment segment = s;
				// The quote segment is matched by the string form of its number; if none matches,
				// Optional.get throws NoSuchElementException.
				PriceQuoteDetailsSegmentInfo flightSegment = flightSegments.stream().filter(seg -> seg.getNumber().toString().equals(segment.getGdsId())).findFirst().get();
				// The departure is parsed without an offset and converted through the system
				// default zone, so the comparison below depends on the server's zone.
				LocalDateTime inputDate = LocalDateTime.parse(flightSegment.getFlight().getDeparture().getDateTime());
				// Outside cert compliance mode, an itinerary start that differs from the quoted
				// departure aborts the whole product with a user-facing Xeption asking for a new
				// search.
				if (!SabreHelper.isCertComplianceMode() && !MiscUtil.equals(s.getStartDate(),  Date.from(inputDate.atZone(ZoneId.systemDefault()).toInstant()))) {
					throw new Xeption(L10nResourcesManager.createL10nMessage("Не подтверждено время вылета на одном из сегментов. Необходимо сделать новый поиск рейсов"), null, "itin and pq departure time miscompare", null);
				}
				if (flightSegment.getBaggage() != null && flightSegment.getBaggage().getAllowance() != null) {
					s.setLuggageInfo(GetReservationHelper.prepareLuggageInfo(flightSegment.getBaggage()));
				}
				// Brand ids are rebuilt from the same quote on every segment; a segment without
				// one passes null to setBrandId.
				Map<String, String> data = GetReservationHelper.getBrandIds(pq);
				String brandId = data.getOrDefault(s.getGdsId(), null);
				GDSHelper.setBrandId(s, brandId);
				s.setFareBasis(flightSegment.getFareBasis());
				s.setNotValidBefore(flightSegment.getNotValidBefore());
				s.setNotValidAfter(flightSegment.getNotValidAfter());
				// The serialized context of segment number and passenger type is stored on the
				// segment as a string.
				SabreRemarksSearchContext ctx = new SabreRemarksSearchContext();
				ctx.setSegNumber(s.getGdsId());
				ctx.setPType(passengerTypeCode);
				s.setRemarksSearchContext(XSUtil.toString(ctx));
				s.setServiceClass(SabreHelper.cabin2ClassOfService(cabinsItr.next()));
				
				if(ptcLuggageInfo!=null || ptcCabinLuggageInfo!=null) {
					try {
						// Lookup key of airline code, departure day, flight number, departure code
						// and arrival code; List equality is element-wise, so the map's keys must
						// use the same order and formats.
						List<String> key = Arrays.asList(
								SabreHelper.getNativeCode(s.getAirline()),
								DF.format(s.getStartDate()),
								s.getFlightNo(),
								SabreHelper.getNativeCode(s.getDepartureLocation()),
								SabreHelper.getNativeCode(s.getArriveLocation())
								);
						
						// FareDetails is created on demand so that both setters below have an
						// object to fill.
						if(s.getFareDetails()==null) {
							s.setFareDetails(new FareDetails());
						}
						
						if(ptcLuggageInfo!=null) {
							// A key missing from the map sets null, overwriting any luggage info
							// cloned from the template.
							s.getFareDetails().setLuggageInfo(ptcLuggageInfo.get(key));
						}
						
						if(ptcCabinLuggageInfo!=null) {
							s.getFareDetails().setCabinLuggageInfo(ptcCabinLuggageInfo.get(key));
						}
					} catch (Exception ex) {
						IncidentsLog.reportException("failed populating luggage/cabin luggage info", ex);
					}
				}
			}
		}
		Money m = new Money();
		m.setCurrency(pq.getFareInfo().getBaseFare().getCurrencyCode());
		// The amount is parsed from its decimal string, so "1250.50" keeps exactly two places; a
		// non-numeric string throws NumberFormatException.
		m.setValue(new BigDecimal(pq.getFareInfo().getBaseFare().getString()));
		AirProductHelper.setBaseFare(product, m);
		AirProductHelper.setEquivalentFare(product, GetReservationHelper.parseEquivalentFare(pq));
		// The total fare currency is used only when the template did not already set a GDS
		// currency.
		if (product.getGdsCurrency() == null) {
			product.setGdsCurrency(pq.getFareInfo().getTotalFare().getCurrencyCode());
		}
		for (GetReservationHelper.TaxAbstraction ta : GetReservationHelper.parseTaxes(pq.getFareInfo().getTaxInfo())) {
			product.getTaxes().add(ta.toProductTax());
		}

		// parseObFeesInfo fills the passed object, and the product keeps it only when the call
		// returns true.
		OBFeesInfo obFeesInfo = new OBFeesInfo();
		if(GetReservationHelper.parseObFeesInfo(pq, obFeesInfo)) {
			product.setObFeesInfo(obFeesInfo);
		}

		return product;
	}

}
