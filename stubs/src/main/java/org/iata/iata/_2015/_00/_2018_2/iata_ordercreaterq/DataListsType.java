/*
 * Stand-in of the IATA NDC 18.2 message class DataListsType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "contactInfoList",
    "originDestList",
    "paxJourneyList",
    "paxSegmentList",
    "priceClassList",
    "paxList",
    "seatProfileList",
    "serviceDefinitionList"
})
public class DataListsType {

    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;

    public void setContactInfoList(ContactInfoListType value) {
        this.contactInfoList = value;
    }

    public void setOriginDestList(OriginDestListType value) {
        this.originDestList = value;
    }

    public void setPaxJourneyList(PaxJourneyListType value) {
        this.paxJourneyList = value;
    }

    public PaxSegmentListType getPaxSegmentList() {
        return paxSegmentList;
    }

    public void setPaxSegmentList(PaxSegmentListType value) {
        this.paxSegmentList = value;
    }

    public void setPriceClassList(PriceClassListType value) {
        this.priceClassList = value;
    }

    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }

    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
    }

    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }
}
