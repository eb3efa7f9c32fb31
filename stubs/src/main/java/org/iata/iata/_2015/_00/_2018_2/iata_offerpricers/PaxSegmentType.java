/*
 * Stand-in of the IATA NDC 18.2 message class PaxSegmentType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "paxSegmentID",
    "dep",
    "arrival",
    "marketingCarrierInfo"
})
public class PaxSegmentType {

    @XmlElement(name = "PaxSegmentID")
    protected String paxSegmentID;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "MarketingCarrierInfo")
    protected DatedMarketingSegmentType marketingCarrierInfo;

    public String getPaxSegmentID() {
        return paxSegmentID;
    }

    public TransportDepType getDep() {
        return dep;
    }

    public TransportArrivalType getArrival() {
        return arrival;
    }

    public DatedMarketingSegmentType getMarketingCarrierInfo() {
        return marketingCarrierInfo;
    }
}
