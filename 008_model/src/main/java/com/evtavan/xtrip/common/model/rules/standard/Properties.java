package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleProperty;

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

	public static final RuleProperty ROUTE = new RuleProperty("ROUTE", "Route", "getRoute");

	public static final RuleProperty ROUTE_SEGMENTS_RESTRICTION = new RuleProperty("ROUTE_SEGMENTS_RESTRICTION", "Route segments restriction", "getRouteSegmentsRestriction");

	public static final RuleProperty TCH_ROUTE = new RuleProperty("TCH_ROUTE", "Tch route", "getTchRoute");

	public static final RuleProperty TRANSPORTATION_TYPE = new RuleProperty("TRANSPORTATION_TYPE", "Transportation type", "getTransportationType");

	public static final RuleProperty VALIDATOR = new RuleProperty("VALIDATOR", "Validator", "getValidator");

	public static final RuleProperty VENDOR_COMMISSION_RATE = new RuleProperty("VENDOR_COMMISSION_RATE", "Vendor commission rate", "getVendorCommissionRate");

	public static final RuleProperty VENDOR_COMMISSION_VALUE = new RuleProperty("VENDOR_COMMISSION_VALUE", "Vendor commission value", "getVendorCommissionValue");

	private Properties() {
	}
}
