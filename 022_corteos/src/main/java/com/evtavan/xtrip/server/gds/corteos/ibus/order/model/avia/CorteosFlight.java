package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * One flight segment, read entirely from attributes of its element. String fields are null when an
 * attribute is missing or blank.
 */
public class CorteosFlight {
    private /*_declare_p*/ String /*p*/ key/*p_*/;
    private /*_declare_p*/ String /*p*/ airline/*p_*/;
    private /*_declare_p*/ String /*p*/ operatingAirline/*p_*/;
    private /*_declare_p*/ String /*p*/ number/*p_*/;
    private /*_declare_p*/ String /*p*/ origin/*p_*/;
    private /*_declare_p*/ String /*p*/ originTerminal/*p_*/;
    private /*_declare_p*/ String /*p*/ destination/*p_*/;
    private /*_declare_p*/ String /*p*/ destinationTerminal/*p_*/;
    private /*_declare_p*/ Date /*p*/ departureDate/*p_*/;
    private /*_declare_p*/ Date /*p*/ arrivalDate/*p_*/;
    private /*_declare_p*/ String /*p*/ airplaneCode/*p_*/;
    private /*_declare_p*/ String /*p*/ status/*p_*/;
    private /*_declare_p*/ Integer /*p*/ numOfStops/*p_*/;
    private /*_declare_p*/ String /*p*/ rbd/*p_*/;
    private /*_declare_p*/ String /*p*/ fareName/*p_*/;
    private /*_declare_p*/ String /*p*/ airlineLocator/*p_*/;
    private /*_declare_p*/ String /*p*/ baggage/*p_*/;
    private /*_declare_p*/ Integer/*p*/ durationMinutes/*p_*/;

    public String /*_p*/ getKey/*_p_*/() {
        return key;
    }

    public String /*_p*/ getAirline/*_p_*/() {
        return airline;
    }

    public String /*_p*/ getOperatingAirline/*_p_*/() {
        return operatingAirline;
    }

    public String /*_p*/ getNumber/*_p_*/() {
        return number;
    }

    public String /*_p*/ getOrigin/*_p_*/() {
        return origin;
    }

    public String /*_p*/ getOriginTerminal/*_p_*/() {
        return originTerminal;
    }

    public String /*_p*/ getDestination/*_p_*/() {
        return destination;
    }

    public String /*_p*/ getDestinationTerminal/*_p_*/() {
        return destinationTerminal;
    }

    public Date /*_p*/ getDepartureDate/*_p_*/() {
        return departureDate;
    }

    public Date /*_p*/ getArrivalDate/*_p_*/() {
        return arrivalDate;
    }

    public String /*_p*/ getAirplaneCode/*_p_*/() {
        return airplaneCode;
    }

    public String /*_p*/ getStatus/*_p_*/() {
        return status;
    }

    public Integer /*_p*/ getNumOfStops/*_p_*/() {
        return numOfStops;
    }

    public String /*_p*/ getRbd/*_p_*/() {
        return rbd;
    }

    public String /*_p*/ getFareName/*_p_*/() {
        return fareName;
    }

    public String /*_p*/ getAirlineLocator/*_p_*/() {
        return airlineLocator;
    }

    public String /*_p*/ getBaggage/*_p_*/() {
        return baggage;
    }

    public Integer/*p*/ getDurationMinutes/*_p_*/() {
        return durationMinutes;
    }

    /**
     * Dates accept any of the helper's date-time formats and throw ParseException when none
     * matches.
     */
    void fromXML/*_x2p*/(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        airline = CorteosModelHelper.readString(elm, "@Airline");
        operatingAirline = CorteosModelHelper.readString(elm, "@OperatingAirline");
        number = CorteosModelHelper.readString(elm, "@Number");
        origin = CorteosModelHelper.readString(elm, "@Origin");
        originTerminal = CorteosModelHelper.readString(elm, "@OriginTerminal");
        destination = CorteosModelHelper.readString(elm, "@Destination");
        destinationTerminal = CorteosModelHelper.readString(elm, "@DestinationTerminal");
        // A blank departure or arrival date yields null rather than an error.
        departureDate = CorteosModelHelper.readDateTime(elm, "@DepartureDate");
        arrivalDate = CorteosModelHelper.readDateTime(elm, "@ArrivalDate");
        airplaneCode = CorteosModelHelper.readString(elm, "@AirplaneCode");
        status = CorteosModelHelper.readString(elm, "@Status");
        // Integer attributes go through XHelper, not the blank-to-null helper, so their handling
        // of empty values may differ from that of the string fields.
        numOfStops = XHelper.readInt(elm, "@NumOfStops");
        rbd = CorteosModelHelper.readString(elm, "@RBD");
        fareName = CorteosModelHelper.readString(elm, "@FareName");
        airlineLocator = CorteosModelHelper.readString(elm, "@AirlineLocator");
        baggage = CorteosModelHelper.readString(elm, "@Baggage");
        durationMinutes = XHelper.readInt(elm, "@DurationMinutes");

    }
}
