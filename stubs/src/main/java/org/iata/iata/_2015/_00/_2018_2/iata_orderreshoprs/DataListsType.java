/*
 * Stand-in of the IATA NDC 18.2 message class DataListsType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "baggageAllowanceList",
    "baggageDisclosureList",
    "contactInfoList",
    "fareList",
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "serviceDefinitionList",
    "priceClassList"
})
public class DataListsType {

    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    @XmlElement(name = "BaggageDisclosureList")
    protected BaggageDisclosureListType baggageDisclosureList;
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "FareList")
    protected FareListType fareList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;

    // This stub has only getters for these ten lists, while a JAXB class generated by xjc also has
    // a setter for each property that is not a List.
    public BaggageAllowanceListType getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    public BaggageDisclosureListType getBaggageDisclosureList() {
        return baggageDisclosureList;
    }

    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
    }

    public FareListType getFareList() {
        return fareList;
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

    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }
}
