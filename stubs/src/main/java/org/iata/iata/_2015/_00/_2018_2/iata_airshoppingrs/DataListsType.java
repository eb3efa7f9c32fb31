/*
 * Stand-in of the IATA NDC 18.2 message class DataListsType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only getters in this stub; the library class also has a setter for each list, so building these
 * lists needs that class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "baggageAllowanceList",
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "priceClassList"
})
public class DataListsType {

    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;

    public BaggageAllowanceListType getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    public OriginDestListType getOriginDestList() {
        return originDestList;
    }

    public PaxJourneyListType getPaxJourneyList() {
        return paxJourneyList;
    }

    public PaxListType getPaxList() {
        return paxList;
    }

    public PaxSegmentListType getPaxSegmentList() {
        return paxSegmentList;
    }

    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }
}
