/*
 * Stand-in of the IATA NDC 18.2 message class DataListsType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "baggageAllowanceList",
    "contactInfoList",
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "baggageDisclosureList",
    "fareList",
    "priceClassList",
    "seatProfileList",
    "serviceDefinitionList",
    "termsList"
})
public class DataListsType {

    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "BaggageDisclosureList")
    protected BaggageDisclosureListType baggageDisclosureList;
    @XmlElement(name = "FareList")
    protected FareListType fareList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "TermsList")
    protected TermsListType termsList;

    public BaggageAllowanceListType getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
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

    public BaggageDisclosureListType getBaggageDisclosureList() {
        return baggageDisclosureList;
    }

    public FareListType getFareList() {
        return fareList;
    }

    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }

    public SeatProfileListType getSeatProfileList() {
        return seatProfileList;
    }

    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    public TermsListType getTermsList() {
        return termsList;
    }
}
