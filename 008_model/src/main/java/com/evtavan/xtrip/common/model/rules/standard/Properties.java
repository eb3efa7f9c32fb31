/*
 * Defines the standard rule properties as public static constants, each naming an identifier, a
 * label and the getter that supplies its value, for MidofficeRulesEnvironment to register by
 * reflection. All of them except ROUTE keep the inherited RuleProperty matching. ROUTE overrides
 * match so that it reduces each visited point to a single code before the condition compares the
 * points with the route written in the rule.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Стандартные свойства объектов правил
 */
public final class Properties {

	public static final RuleProperty AIRLINES = new RuleProperty("AIRLINES", "Airlines", "getAirlines");

	public static final RuleProperty ARRIVAL = new RuleProperty("ARRIVAL", "Arrival", "getArrival");

	public static final RuleProperty BLANK_OWNERS = new RuleProperty("BLANK_OWNERS", "Blank owners", "getBlankOwners");

	public static final RuleProperty BOOKING_CLASSES = new RuleProperty("BOOKING_CLASSES", "Booking classes", "getBookingClasses");

	public static final RuleProperty CARRIERS = new RuleProperty("CARRIERS", "Carriers", "getCarriers");

	public static final RuleProperty CARRIER_NUMBER = new RuleProperty("CARRIER_NUMBER", "Carrier number", "getCarrierNumber");

	public static final RuleProperty DEPARTURE = new RuleProperty("DEPARTURE", "Departure", "getDeparture");

	public static final RuleProperty E_TICKET = new RuleProperty("E_TICKET", "E ticket", "getETicket");

	public static final RuleProperty FARE = new RuleProperty("FARE", "Fare", "getFare");

	public static final RuleProperty FARE_BASIS = new RuleProperty("FARE_BASIS", "Fare basis", "getFareBasis");

	public static final RuleProperty GDS_NAME = new RuleProperty("GDS_NAME", "Gds name", "getGdsName");

	public static final RuleProperty ISSUED = new RuleProperty("ISSUED", "Issued", "getIssued");

	/**
	 * Маршрут: пункты через "-" (маршруты через ","). Каждый посещённый пункт объекта
	 * (getVisitedGeolocations: коды пункта, его города, регионов и страны) представлен кодом
	 * маршрута, который в нём есть, иначе своим кодом, и условие сравнивает эти коды с кодами маршрута
	 */
	public static final RuleProperty ROUTE = new RuleProperty("ROUTE", "Route", "getVisitedGeolocations") {

		private static final long serialVersionUID = 1L;

		@Override
		@SuppressWarnings("unchecked")
		public boolean match(Object propertySet, RuleCondition condition, Object value) {
			// Splits the rule value on both '-' and ',', so the points of all routes go into one
			// ordered set without duplicates, and blank pieces are dropped. Example:
			// "MOW-LED,LED-MOW" gives {MOW, LED}.
			Set<String> routeCodes = new LinkedHashSet<>();
			for (String code : String.valueOf(value).split("[-,]"))
				if (!code.trim().isEmpty())
					routeCodes.add(code.trim());
			List<String> points = new ArrayList<>();
			try {
				// For each point, the first of its codes that the route mentions stands for the
				// point. A point sharing no code with the route falls back to its first code, and
				// an empty point becomes null. Example: the point [SVO, MOW, RU] against {MOW,
				// LED} gives MOW.
				for (String[] point : (List<String[]>) getValue(propertySet))
					points.add(Arrays.stream(point).filter(routeCodes::contains).findFirst().orElse(point.length > 0 ? point[0] : null));
			} catch (Exception e) {
				// Any failure while reading or walking the value, including a getter result that
				// is not a list of string arrays, is wrapped, and the property set is named in the
				// message.
				throw new IllegalStateException("failed reading the route of " + propertySet, e);
			}
			// The condition receives the reduced point list and the route codes joined again with
			// commas, here "MOW,LED". The split into separate routes by ',' and into points by '-'
			// is not passed on.
			return condition.matches(points, String.join(",", routeCodes));
		}
	};

	public static final RuleProperty ROUTE_SEGMENTS_RESTRICTION = new RuleProperty("ROUTE_SEGMENTS_RESTRICTION", "Route segments restriction", "getRouteSegmentsRestriction");

	public static final RuleProperty TCH_ROUTE = new RuleProperty("TCH_ROUTE", "Tch route", "getTchRoute");

	public static final RuleProperty TRANSPORTATION_TYPE = new RuleProperty("TRANSPORTATION_TYPE", "Transportation type", "getTransportationType");

	public static final RuleProperty VALIDATOR = new RuleProperty("VALIDATOR", "Validator", "getValidator");

	public static final RuleProperty VENDOR_COMMISSION_RATE = new RuleProperty("VENDOR_COMMISSION_RATE", "Vendor commission rate", "getVendorCommissionRate");

	public static final RuleProperty VENDOR_COMMISSION_VALUE = new RuleProperty("VENDOR_COMMISSION_VALUE", "Vendor commission value", "getVendorCommissionValue");

	private Properties() {
	}
}
