/*
 * Stand-in of the IATA NDC 18.2 message class PaxSegmentType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Of the four properties only paxSegmentID has a getter here; the xjc-generated class also has
 * getArrival, getDep and getMarketingCarrierInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "arrival",
    "dep",
    "marketingCarrierInfo",
    "paxSegmentID"
})
public class PaxSegmentType {

    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "MarketingCarrierInfo")
    protected DatedMarketingSegmentType marketingCarrierInfo;
    @XmlElement(name = "PaxSegmentID")
    protected String paxSegmentID;

    public void setArrival(TransportArrivalType value) {
        this.arrival = value;
    }

    public void setDep(TransportDepType value) {
        this.dep = value;
    }

    public void setMarketingCarrierInfo(DatedMarketingSegmentType value) {
        this.marketingCarrierInfo = value;
    }

    public String getPaxSegmentID() {
        return paxSegmentID;
    }

    public void setPaxSegmentID(String value) {
        this.paxSegmentID = value;
    }
}
