/*
 * Stand-in of the IATA NDC 18.2 message class DataListsType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the generated class, which pairs every field with a getter and setter, only paxList and
 * contactInfoList can be read back here; the other six lists have setters alone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "serviceDefinitionList",
    "paxList",
    "paxSegmentList",
    "seatProfileList",
    "contactInfoList",
    "originDestList",
    "paxJourneyList",
    "priceClassList"
})
public class DataListsType {

    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;

    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }

    public PaxListType getPaxList() {
        return paxList;
    }

    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }

    public void setPaxSegmentList(PaxSegmentListType value) {
        this.paxSegmentList = value;
    }

    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
    }

    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
    }

    public void setContactInfoList(ContactInfoListType value) {
        this.contactInfoList = value;
    }

    public void setOriginDestList(OriginDestListType value) {
        this.originDestList = value;
    }

    public void setPaxJourneyList(PaxJourneyListType value) {
        this.paxJourneyList = value;
    }

    public void setPriceClassList(PriceClassListType value) {
        this.priceClassList = value;
    }
}
