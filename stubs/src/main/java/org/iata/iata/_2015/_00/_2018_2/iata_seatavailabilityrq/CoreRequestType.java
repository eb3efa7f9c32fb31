/*
 * Stand-in of the IATA NDC 18.2 message class CoreRequestType (IATA_SeatAvailabilityRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No getOrder here, which xjc-generated classes would have.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoreRequestType", propOrder = {
    "order",
    "paxSegment"
})
public class CoreRequestType {

    @XmlElement(name = "Order")
    protected OrderType order;
    @XmlElement(name = "PaxSegment")
    protected List<PaxSegmentType> paxSegment;

    public void setOrder(OrderType value) {
        this.order = value;
    }

    public List<PaxSegmentType> getPaxSegment() {
        if (paxSegment == null) {
            paxSegment = new ArrayList<>();
        }
        return this.paxSegment;
    }
}
