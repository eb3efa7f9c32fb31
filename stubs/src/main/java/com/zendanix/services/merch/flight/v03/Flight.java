package com.zendanix.services.merch.flight.v03;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Sabre web service message part class Flight, with only the members this project
 * calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class Flight {

    @XmlAttribute(name = "Airline")
    private String airline;
    @XmlAttribute(name = "ArrivalAirport")
    private String arrivalAirport;
    @XmlAttribute(name = "ClassOfService")
    private String classOfService;
    @XmlAttribute(name = "DepartureAirport")
    private String departureAirport;
    @XmlAttribute(name = "DepartureDate")
    private XMLGregorianCalendar departureDate;
    @XmlAttribute(name = "DepartureTime")
    private XMLGregorianCalendar departureTime;
    @XmlAttribute(name = "FlightNumber")
    private String flightNumber;
    @XmlAttribute(name = "Id")
    private String id;

    public String getAirline() {
        return airline;
    }

    public void setAirline(String value) {
        airline = value;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String value) {
        arrivalAirport = value;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        classOfService = value;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String value) {
        departureAirport = value;
    }

    public XMLGregorianCalendar getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(XMLGregorianCalendar value) {
        departureDate = value;
    }

    public XMLGregorianCalendar getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(XMLGregorianCalendar value) {
        departureTime = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
