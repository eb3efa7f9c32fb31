/*
 * Builds the property set that rules read for an air ticket. init copies product-level data (issue
 * date, categories, target type, validating carrier) and then derives figures from the segments
 * flattened in tariff order: airlines, interline counts, luggage, first departure, the one-way
 * flag, route codes and transportation type. Afterwards it runs the subclass hook and then the
 * registered interceptors. updateContractRelationData is called separately for a contract relation
 * and overwrites the contract currency and payment types.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.rules.standard.Constants;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.interceptors.InterceptorsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Свойства авиабилета для правил: заполняются init по продукту, затем дополняются данными
 * текущего отношения договора
 */
public class ProductPropertySet extends BaseAirPropertySet {

	private static final long serialVersionUID = 1L;

	/**
	 * Not serialized; after deserialization it is null and init skips its trace line.
	 */
	private final transient RuleProxy<?, ?> proxy;

	private Product product;

	private String contractCurrency;

	public ProductPropertySet(RuleProxy<?, ?> proxy) {
		this.proxy = proxy;
	}

	public void init(Product prod) {
		product = prod;
		setIssueDate(prod.getIssueDate());
		setProductCategory(prod.getProductCategory() == null ? null : prod.getProductCategory().name());
		setMcoCategory(prod.getMcoCategory() == null ? null : prod.getMcoCategory().name());
		// The target type is "TICKET" when there is no MCO category, otherwise the category's
		// name.
		setTargetType(prod.getMcoCategory() == null ? "TICKET" : prod.getMcoCategory().name());
		String carrier = prod.getCarrier() == null ? null : prod.getCarrier().getCode();
		if (carrier != null) {
			getCarriers().add(carrier);
			// The carrier is also recorded as a one-element code array.
			getAllValidatingCarriersCodes().add(new String[] {carrier});
		}
		// Segments are flattened in tariff order, so first and last below are the start and end of
		// the whole ticket.
		List<Segment> segments = new ArrayList<>();
		for (SegmentTariff tariff : prod.getSegmentTariffs())
			segments.addAll(tariff.getSegments());
		int interlineSegments = 0;
		boolean luggage = false;
		for (Segment segment : segments) {
			String airline = segment.getAirline() == null ? null : segment.getAirline().getCode();
			if (airline != null)
				getAirlines().add(airline);
			// A segment is interline when its airline differs from the validating carrier;
			// segments lacking either code don't count. Example: carrier X with segments on X, Y,
			// Y gives 2 interline segments.
			if (airline != null && carrier != null && !airline.equals(carrier)) {
				getInterlineCarriers().add(new String[] {airline});
				interlineSegments++;
			}
			luggage |= segment.getLuggageInfo() != null;
		}
		setNumOfSegments(segments.size());
		setNumOfInterlineSegments(interlineSegments);
		setInterline(interlineSegments > 0);
		setHasLuggage(luggage);
		if (!segments.isEmpty()) {
			Segment first = segments.get(0);
			Segment last = segments.get(segments.size() - 1);
			setFirstSegmentDepartureDate(first.getStartDate());
			setFirstSegmentDepartureLocation(toGeoLocation(first.getDepartureLocation()));
			// One way unless the first departure code equals the last arrival code; a missing
			// location also counts as one way. Example: A→B then B→A is a round trip.
			setOneWayTicket(first.getDepartureLocation() == null || last.getArriveLocation() == null
					|| !Objects.equals(first.getDepartureLocation().getCode(), last.getArriveLocation().getCode()));
		} else {
			setOneWayTicket(true);
		}
		initRoute(prod);
		// Anything other than DOMESTIC, including null, maps to the international constant.
		setTransportationType(AirProductHelper.calculateTransportationType(prod) == TransportationType.DOMESTIC
				? Constants.TRANSPORTATION_DOMESTIC.name() : Constants.TRANSPORTATION_INTRENATIONAL.name());
		if (proxy != null)
			proxy.getTracer().traceLogic("product property set initialized for " + prod.getUid());
		initExtendedProperties(prod);
		// Interceptors run last, so they see every property set above, including the subclass
		// ones.
		InterceptorsHelper.performInterception(ProductPropertySetInterceptor.class,
				(interceptor, arguments) -> ((ProductPropertySetInterceptor) interceptor).initPropertySet(prod, this), new Object[0]);
	}

	/**
	 * Свойства маршрута: коды пункта вылета, пункта разворота (первого города прилёта, не
	 * посещённого раньше), всех и каждого посещённого пункта; есть ли тарифы с пересадкой
	 */
	private void initRoute(Product prod) {
		// cities holds the cities seen so far and starts with the first departure's city; turnover
		// is the first arrival whose city was not seen yet. Example: A→B, B→C, C→A gives turnover
		// B.
		List<DictionaryReference<GeoLocation>> cities = new ArrayList<>();
		DictionaryReference<GeoLocation> turnover = null;
		List<Set<String>> points = new ArrayList<>();
		for (SegmentTariff tariff : prod.getSegmentTariffs()) {
			// Set once any tariff has more than one segment; later tariffs cannot clear it.
			setHasTransferTariffs(isHasTransferTariffs() || tariff.getSegments().size() > 1);
			for (Segment segment : tariff.getSegments()) {
				DictionaryReference<GeoLocation> departure = toGeoLocation(segment.getDepartureLocation());
				DictionaryReference<GeoLocation> arrival = toGeoLocation(segment.getArriveLocation());
				if (cities.isEmpty()) {
					getDepartureLocations().addAll(RulesHelper.collectGeoCodes(departure, true, true, true));
					cities.add(city(departure));
				}
				for (DictionaryReference<GeoLocation> point : Arrays.asList(departure, arrival)) {
					Set<String> codes = RulesHelper.collectGeoCodes(point, true, true, true);
					getAllLocations().addAll(codes);
					// A point repeating the previous one's codes is skipped, so a connection
					// point, which is both an arrival and the next departure, is recorded once.
					if (point != null && (points.isEmpty() || !points.get(points.size() - 1).equals(codes)))
						points.add(codes);
				}
				DictionaryReference<GeoLocation> arrivalCity = city(arrival);
				if (arrivalCity != null && !cities.contains(arrivalCity)) {
					if (turnover == null)
						turnover = arrival;
					cities.add(arrivalCity);
				}
			}
		}
		setNumOfSegmentTariffs(prod.getSegmentTariffs().size());
		getVisitedGeolocations().addAll(RulesHelper.fillVisitedGeolocations(points));
		getArrivalLocations().addAll(RulesHelper.collectGeoCodes(turnover, true, true, true));
	}

	/**
	 * Falls back to the location itself when no city is found, and returns null for a null
	 * location.
	 */
	private static DictionaryReference<GeoLocation> city(DictionaryReference<GeoLocation> location) {
		GeoLocation city = location == null ? null : DictHelper.findCity(location);
		return city == null ? location : DictHelper.toReference(city);
	}

	/**
	 * Дополнительные свойства наследников
	 */
	protected void initExtendedProperties(Product prod) {
	}

	/**
	 * Свойства, зависящие от отношения договора: валюта договора и типы оплаты его форм оплаты
	 */
	public void updateContractRelationData(AirProductContractRelationData contractRelation) {
		contractCurrency = GeneralProductHelper.getCurrency(contractRelation);
		// Cleared first so payment types of a previously applied relation don't remain; forms of
		// payment without a type are skipped.
		getPaymentTypes().clear();
		for (ProductFop fop : contractRelation.getFops())
			if (fop.getType() != null)
				getPaymentTypes().add(fop.getType().name());
	}

	/**
	 * Keeps a reference only when it points to a GeoLocation; any other reference becomes null.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static DictionaryReference<GeoLocation> toGeoLocation(DictionaryReference ref) {
		return ref != null && GeoLocation.class.equals(ref.getType()) ? ref : null;
	}

	public Product getProduct() {
		return product;
	}

	public String getContractCurrency() {
		return contractCurrency;
	}

}
