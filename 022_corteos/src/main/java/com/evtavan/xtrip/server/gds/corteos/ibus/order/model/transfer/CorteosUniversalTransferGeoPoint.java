/*
 * Describes a transfer point such as an address, station, airport or hotel, with coordinates, an
 * optional time, and train or flight details. fromXML reads names, address, kind flags and
 * coordinates from attributes, and the time and travel numbers from child elements. The same class
 * serves the start and end points in CorteosTransferInitialData and the point list in
 * CorteosTransferDepartureVariant.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosUniversalTransferGeoPoint {

    private String displayName;

    private String countryCode;

    private String cityName;

    private String address;

    /**
     * The three kind flags are primitive and set independently, so more than one of them can be
     * true.
     */
    private boolean isRailwayStation;

    private boolean isAirport;

    private boolean isHotel;

    /**
     * Coordinates are kept as text and not parsed into numbers.
     */
    private String latitude;

    private String longtitude;

    private Date time;

    private String trainNumber;

    private String trainCarNumber;

    private String flightNumber;

    private String flightTerminalNumber;

    public String getDisplayName() {
        return displayName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public boolean isRailwayStation() {
        return isRailwayStation;
    }

    public boolean isAirport() {
        return isAirport;
    }

    public boolean isHotel() {
        return isHotel;
    }

    public Date getTime() {
        return time;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTrainCarNumber() {
        return trainCarNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightTerminalNumber() {
        return flightTerminalNumber;
    }

    public void fromXML(Element elm) throws Exception {
        displayName = CorteosModelHelper.readString(elm, "@DisplayName");
        countryCode = CorteosModelHelper.readString(elm, "@CountryCode");
        cityName = CorteosModelHelper.readString(elm, "@CityName");
        address = CorteosModelHelper.readString(elm, "@Address");
        address = CorteosModelHelper.readString(elm, "@Address");
        // These primitive flags use the overload that takes false. The Boolean selected flag in
        // CorteosTransferPaidService uses the two-argument form instead.
        isAirport = XHelper.readBoolean(elm, "@IsAirport", false);
        isRailwayStation = XHelper.readBoolean(elm, "@IsRailwayStation", false);
        isHotel = XHelper.readBoolean(elm, "@IsHotel", false);
        latitude = CorteosModelHelper.readString(elm, "@Latitude");
        // Reads the Longitude attribute into the longtitude field.
        longtitude = CorteosModelHelper.readString(elm, "@Longitude");
        // This is the only value read with readTime rather than readDateTime, and it comes from a
        // Time child element.
        time = CorteosModelHelper.readTime(elm, "Time");
        trainNumber = CorteosModelHelper.readString(elm, "TrainNumber");
        trainCarNumber = CorteosModelHelper.readString(elm, "TrainCarNumber");
        flightNumber = CorteosModelHelper.readString(elm, "FlightNumber");
        flightTerminalNumber = CorteosModelHelper.readString(elm, "FlightTerminalNumber");
    }
}
