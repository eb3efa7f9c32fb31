package com.zendanix.services.merch.itinerary.v03;

import com.zendanix.services.merch.fare.v03.FareBreakAssociation;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;

/**
 * Stand-in for the Sabre web service message part class PassengerSegment, with only the members
 * this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class PassengerSegment {

    @XmlElement(name = "FareBreakAssociation")
    private List<FareBreakAssociation> fareBreakAssociation = new ArrayList<>();
    @XmlIDREF @XmlAttribute(name = "SegmentRef")
    private Segment segmentRef;

    public List<FareBreakAssociation> getFareBreakAssociation() {
        return fareBreakAssociation;
    }

    public Segment getSegmentRef() {
        return segmentRef;
    }

    public void setSegmentRef(Segment value) {
        segmentRef = value;
    }
}
