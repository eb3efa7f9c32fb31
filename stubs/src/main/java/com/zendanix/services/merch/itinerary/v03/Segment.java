package com.zendanix.services.merch.itinerary.v03;

import com.zendanix.services.merch.flight.v03.Flight;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

/**
 * Stand-in for the Sabre web service message part class Segment, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class Segment {

    @XmlElement(name = "FlightDetail")
    private Flight flightDetail;
    @XmlID @XmlAttribute(name = "Id")
    private String id;

    public Flight getFlightDetail() {
        return flightDetail;
    }

    public void setFlightDetail(Flight value) {
        flightDetail = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }
}
