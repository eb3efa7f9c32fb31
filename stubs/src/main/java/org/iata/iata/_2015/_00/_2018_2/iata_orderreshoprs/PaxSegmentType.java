/*
 * Stand-in of the IATA NDC 18.2 message class PaxSegmentType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "marketingCarrierInfo",
    "operatingCarrierInfo",
    "dep",
    "arrival",
    "duration",
    "paxSegmentID"
})
public class PaxSegmentType {

    @XmlElement(name = "MarketingCarrierInfo")
    protected DatedMarketingSegmentType marketingCarrierInfo;
    @XmlElement(name = "OperatingCarrierInfo")
    protected DatedOperatingSegmentType operatingCarrierInfo;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "Duration")
    protected Duration duration;
    @XmlElement(name = "PaxSegmentID")
    protected String paxSegmentID;

    public DatedMarketingSegmentType getMarketingCarrierInfo() {
        return marketingCarrierInfo;
    }

    public DatedOperatingSegmentType getOperatingCarrierInfo() {
        return operatingCarrierInfo;
    }

    public TransportDepType getDep() {
        return dep;
    }

    public TransportArrivalType getArrival() {
        return arrival;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getPaxSegmentID() {
        return paxSegmentID;
    }
}
