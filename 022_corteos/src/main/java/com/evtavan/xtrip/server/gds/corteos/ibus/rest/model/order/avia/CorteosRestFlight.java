/*
 * Holds one flight segment of an air order, filled from an XML element by fromXML and then read
 * through getters. The class has no setters, so fromXML is the only thing that writes its fields.
 * CorteosRestLeg creates one instance for each Flights/Flight child through
 * CorteosModelHelper.readObject, which calls fromXML on it. Departure and arrival times come from
 * @-prefixed paths, and most descriptive fields come from child elements. The airline locator
 * comes from a nested SystemInformation path, and ticket numbers come from a repeated
 * Tickets/Ticket list.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestFlight {
    private Date depart;
    private Date arrive;
    private String airline;
    private String airlineName;
    private String operatingAirlineName;
    private String operatingCarrier;
    private String number;
    private String originAirportName;
    private String originCityCode;
    private String originCityName;
    private String originCountryCode;
    private String originCountryName;
    private String destinationAirportName;
    private String destinationCityCode;
    private String destinationCityName;
    private String destinationCountryCode;
    private String destinationCountryName;
    private String originTerminal;
    private String destinationTerminal;
    private String airplane;
    private String airplaneName;
    private String rbd;
    /**
     * Boxed Integer read with XHelper.readInt, unlike the string fields, which go through
     * CorteosModelHelper; numOfStops is read the same way. This is the flight's own value and is
     * separate from the leg's DurationMinutes attribute.
     */
    private Integer legDurationMinutes;
    private String fareName;
    private String baggage;
    private Integer numOfStops;
    /**
     * The stopover code and name are read independently of numOfStops, so nothing here ties a stop
     * count to the presence of a stopover airport.
     */
    private String stopoverAirportCode;
    private String stopoverAirportName;
    /**
     * Comes from SystemInformation/AirlineLocator/Locator, three levels below the flight element,
     * rather than from a direct child like the other strings.
     */
    private String airlineLocator;
    /**
     * Final and never replaced: fromXML clears and refills this same list, and getTickets returns
     * it directly, so a caller that changes the returned list changes the flight.
     */
    private final List<String> tickets = new ArrayList<>();

    public Date getDepart() {
        return depart;
    }

    public Date getArrive() {
        return arrive;
    }

    public String getAirline() {
        return airline;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public String getNumber() {
        return number;
    }

    public String getOriginAirportName() {
        return originAirportName;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public String getOriginCountryCode() {
        return originCountryCode;
    }

    public String getOriginCountryName() {
        return originCountryName;
    }

    public String getDestinationAirportName() {
        return destinationAirportName;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public String getDestinationCountryName() {
        return destinationCountryName;
    }

    public String getOriginTerminal() {
        return originTerminal;
    }

    public String getDestinationTerminal() {
        return destinationTerminal;
    }

    public String getAirplane() {
        return airplane;
    }

    public String getAirplaneName() {
        return airplaneName;
    }

    public String getRbd() {
        return rbd;
    }

    public Integer getLegDurationMinutes() {
        return legDurationMinutes;
    }

    public String getFareName() {
        return fareName;
    }

    public String getBaggage() {
        return baggage;
    }

    public Integer getNumOfStops() {
        return numOfStops;
    }

    public String getStopoverAirportCode() {
        return stopoverAirportCode;
    }

    public String getStopoverAirportName() {
        return stopoverAirportName;
    }

    public String getAirlineLocator() {
        return airlineLocator;
    }

    public List<String> getTickets() {
        return tickets;
    }

    /**
     * Overwrites every field from elm. It is package-private, so parsing is started by classes in
     * this package such as CorteosRestLeg. Exceptions from the helpers propagate, and any fields
     * assigned before the failing read keep their new values.
     */
    void fromXML(Element elm) throws Exception {
        // Each assignment is unconditional, so on a re-parse whatever the helper returns for an
        // absent node replaces the previous value.
        depart = CorteosModelHelper.readDateTime(elm, "@Depart");
        arrive = CorteosModelHelper.readDateTime(elm, "@Arrive");
        airline = CorteosModelHelper.readString(elm, "Airline");
        airlineName = CorteosModelHelper.readString(elm, "AirlineName");
        operatingAirlineName = CorteosModelHelper.readString(elm, "OperatingAirlineName");
        operatingCarrier = CorteosModelHelper.readString(elm, "OperatingCarrier");
        number = CorteosModelHelper.readString(elm, "Number");
        originAirportName = CorteosModelHelper.readString(elm, "OriginAirportName");
        originCityCode = CorteosModelHelper.readString(elm, "OriginCityCode");
        originCityName = CorteosModelHelper.readString(elm, "OriginCityName");
        originCountryCode = CorteosModelHelper.readString(elm, "OriginCountryCode");
        originCountryName = CorteosModelHelper.readString(elm, "OriginCountryName");
        destinationAirportName = CorteosModelHelper.readString(elm, "DestinationAirportName");
        destinationCityCode = CorteosModelHelper.readString(elm, "DestinationCityCode");
        destinationCityName = CorteosModelHelper.readString(elm, "DestinationCityName");
        destinationCountryCode = CorteosModelHelper.readString(elm, "DestinationCountryCode");
        destinationCountryName = CorteosModelHelper.readString(elm, "DestinationCountryName");
        originTerminal = CorteosModelHelper.readString(elm, "OriginTerminal");
        destinationTerminal = CorteosModelHelper.readString(elm, "DestinationTerminal");
        airplane = CorteosModelHelper.readString(elm, "Airplane");
        airplaneName = CorteosModelHelper.readString(elm, "AirplaneName");
        rbd = CorteosModelHelper.readString(elm, "RBD");
        legDurationMinutes = XHelper.readInt(elm, "LegDurationMinutes");
        fareName = CorteosModelHelper.readString(elm, "FareName");
        baggage = CorteosModelHelper.readString(elm, "Baggage");
        numOfStops = XHelper.readInt(elm, "NumOfStops");
        stopoverAirportCode = CorteosModelHelper.readString(elm, "StopoverAirportCode");
        stopoverAirportName = CorteosModelHelper.readString(elm, "StopoverAirportName");
        airlineLocator = CorteosModelHelper.readString(elm, "SystemInformation/AirlineLocator/Locator");
        // Cleared first so that a second fromXML call replaces the ticket list instead of
        // appending to it.
        tickets.clear();
        for (Element ticketElm : XmlUtil.getElements(elm, "Tickets/Ticket")) {
            String ticket = CorteosModelHelper.readString(ticketElm, "Number");
            // A Ticket whose Number fails TextUtil.nonBlank is dropped, so the list can be shorter
            // than the number of Ticket elements. For example, three Ticket elements with one
            // empty Number give two entries.
            if (TextUtil.nonBlank(ticket)) {
                tickets.add(ticket);
            }
        }
    }
}
