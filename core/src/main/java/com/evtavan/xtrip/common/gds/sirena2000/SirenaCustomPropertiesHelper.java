/*
 * Reads and writes Sirena-specific values as named entries in the custom properties of flight
 * model objects, leaving all storage to NamedValueHelper. Each key constant has a getter and
 * setter pair for one kind of object: the flight segment tariff, the flight, the fare or the
 * aircraft seat. Two of the seat service keys can also be read from seat reservation parameters,
 * which get no setters here. A value written on a seat is therefore found on those parameters only
 * if it is copied there under the same name.
 */
package com.evtavan.xtrip.common.gds.sirena2000;

import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;

/**
 * What Sirena gives the flights, fares and seats of a search beyond the model's own fields, kept
 * as named custom properties so the later queries (booking, pricing, seats) can send it back.
 */
public final class SirenaCustomPropertiesHelper {

    /**
     * These strings are the names the values are kept under. Changing one means values already set
     * under the old name are no longer found.
     */
    private static final String BRAND = "brand";
    private static final String VALIDATING_COMPANY = "validatingCompany";
    private static final String TICKET = "ticket";
    private static final String REQUESTED_BRANDS = "requestedBrands";
    private static final String PRICE_CODE = "priceCode";
    private static final String SVC_RFISC = "svcRfisc";
    private static final String SVC_SERVICE_TYPE = "svcServiceType";
    private static final String SVC_SEAT_CHARACTERISTICS = "svcSeatCharacteristics";

    /**
     * Private so that the class is used only through its static methods.
     */
    private SirenaCustomPropertiesHelper() {
    }

    /**
     * Returns whatever NamedValueHelper gives for this name in the tariff's properties. The tariff
     * must not be null, because its getter is called first.
     */
    public static String getBrand(FlightSegmentTariff fst) {
        return NamedValueHelper.getValueForName(BRAND, fst.getCustomProperties());
    }

    public static void setBrand(FlightSegmentTariff fst, String value) {
        NamedValueHelper.setValueForName(BRAND, value, fst.getCustomProperties());
    }

    public static String getValidatingCompany(FlightSegmentTariff fst) {
        return NamedValueHelper.getValueForName(VALIDATING_COMPANY, fst.getCustomProperties());
    }

    public static void setValidatingCompany(FlightSegmentTariff fst, String value) {
        NamedValueHelper.setValueForName(VALIDATING_COMPANY, value, fst.getCustomProperties());
    }

    public static String getTicket(FlightSegmentTariff fst) {
        return NamedValueHelper.getValueForName(TICKET, fst.getCustomProperties());
    }

    public static void setTicket(FlightSegmentTariff fst, String value) {
        NamedValueHelper.setValueForName(TICKET, value, fst.getCustomProperties());
    }

    public static String getRequestedBrands(Flight flight) {
        return NamedValueHelper.getValueForName(REQUESTED_BRANDS, flight.getCustomProperties());
    }

    public static void setRequestedBrands(Flight flight, String value) {
        NamedValueHelper.setValueForName(REQUESTED_BRANDS, value, flight.getCustomProperties());
    }

    public static String getPriceCode(FlightFare fare) {
        return NamedValueHelper.getValueForName(PRICE_CODE, fare.getCustomProperties());
    }

    public static void setPriceCode(FlightFare fare, String value) {
        NamedValueHelper.setValueForName(PRICE_CODE, value, fare.getCustomProperties());
    }

    public static String getSvcRfisc(AircraftSeat seat) {
        return NamedValueHelper.getValueForName(SVC_RFISC, seat.getCustomProperties());
    }

    public static void setSvcRfisc(AircraftSeat seat, String value) {
        NamedValueHelper.setValueForName(SVC_RFISC, value, seat.getCustomProperties());
    }

    /**
     * Reads the same svcRfisc key that the seat setter writes, but from reservation parameters;
     * this class has no setter for it there.
     */
    public static String getSvcRfisc(AircraftSeatReservationParameters parameters) {
        return NamedValueHelper.getValueForName(SVC_RFISC, parameters.getCustomProperties());
    }

    public static String getSvcServiceType(AircraftSeat seat) {
        return NamedValueHelper.getValueForName(SVC_SERVICE_TYPE, seat.getCustomProperties());
    }

    public static void setSvcServiceType(AircraftSeat seat, String value) {
        NamedValueHelper.setValueForName(SVC_SERVICE_TYPE, value, seat.getCustomProperties());
    }

    public static String getSvcServiceType(AircraftSeatReservationParameters parameters) {
        return NamedValueHelper.getValueForName(SVC_SERVICE_TYPE, parameters.getCustomProperties());
    }

    /**
     * Only the seat carries this key; unlike svcRfisc and svcServiceType, it has no getter for
     * reservation parameters.
     */
    public static String getSvcSeatCharacteristics(AircraftSeat seat) {
        return NamedValueHelper.getValueForName(SVC_SEAT_CHARACTERISTICS, seat.getCustomProperties());
    }

    public static void setSvcSeatCharacteristics(AircraftSeat seat, String value) {
        NamedValueHelper.setValueForName(SVC_SEAT_CHARACTERISTICS, value, seat.getCustomProperties());
    }
}
