/*
 * Stand-in of the IATA NDC 18.2 message class PaxSegmentType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * Its six single-valued fields have getters but no setters here, whereas the generated class gives
 * each of them a setter too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
    "paxSegmentID",
    "marketingCarrierInfo",
    "operatingCarrierInfo",
    "dep",
    "arrival",
    "datedOperatingLeg",
    "duration"
})
public class PaxSegmentType {

    @XmlElement(name = "PaxSegmentID")
    protected String paxSegmentID;
    @XmlElement(name = "MarketingCarrierInfo")
    protected DatedMarketingSegmentType marketingCarrierInfo;
    @XmlElement(name = "OperatingCarrierInfo")
    protected DatedOperatingSegmentType operatingCarrierInfo;
    @XmlElement(name = "Dep")
    protected TransportDepType dep;
    @XmlElement(name = "Arrival")
    protected TransportArrivalType arrival;
    @XmlElement(name = "DatedOperatingLeg")
    protected List<DatedOperatingLegType> datedOperatingLeg;
    @XmlElement(name = "Duration")
    protected Duration duration;

    public String getPaxSegmentID() {
        return paxSegmentID;
    }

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

    public List<DatedOperatingLegType> getDatedOperatingLeg() {
        if (datedOperatingLeg == null) {
            datedOperatingLeg = new ArrayList<>();
        }
        return this.datedOperatingLeg;
    }

    public Duration getDuration() {
        return duration;
    }
}
