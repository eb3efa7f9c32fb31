/*
 * Stand-in of the IATA NDC 18.2 message class OfferItemTypeType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferItemTypeType", propOrder = {
    "seatItem",
    "otherItem",
    "flightItem"
})
public class OfferItemTypeType {

    @XmlElement(name = "SeatItem")
    protected SeatItemType seatItem;
    @XmlElement(name = "OtherItem")
    protected OtherItemType otherItem;
    @XmlElement(name = "FlightItem")
    protected FlightItemType flightItem;

    public SeatItemType getSeatItem() {
        return seatItem;
    }

    public void setSeatItem(SeatItemType value) {
        this.seatItem = value;
    }

    public OtherItemType getOtherItem() {
        return otherItem;
    }

    public void setOtherItem(OtherItemType value) {
        this.otherItem = value;
    }

    public FlightItemType getFlightItem() {
        return flightItem;
    }

    public void setFlightItem(FlightItemType value) {
        this.flightItem = value;
    }
}
