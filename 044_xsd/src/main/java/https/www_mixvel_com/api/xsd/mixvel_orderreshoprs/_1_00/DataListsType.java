/*
 * Collects the reference lists that a reshop response carries alongside its offers: passengers,
 * segments, journeys, origin-destination pairs, baggage allowances, penalties, price classes, seat
 * profiles, service definitions and validating parties. Each list is one optional element held by
 * one field, read and written by JAXB through field access in the fixed propOrder sequence. Nine
 * of the ten list types are imported from the 1_01 package; the penalty list type resolves from
 * this package. The accessors neither copy nor validate, so each getter returns exactly the object
 * that was stored.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceClassListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.SeatProfileListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the output element order independently of the order in which the fields are
 * declared. JAXB rejects a propOrder that leaves out a mapped field, so any added field must be
 * listed here as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "baggageAllowanceList",
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "penaltyList",
    "priceClassList",
    "seatProfileList",
    "serviceDefinitionList",
    "validatingPartyList"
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
    // Unlike its neighbours, this type is not imported; it resolves from the same package as this
    // class.
    @XmlElement(name = "PenaltyList")
    protected PenaltyListType penaltyList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;

    
    // Returns null, not an empty list object, when the element was missing. Callers must check for
    // null before walking the result, and the same holds for every getter below.
    public BaggageAllowanceListType getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    
    // Stores the reference as given; setting null leaves the element out of the next marshal, and
    // the other setters behave the same way.
    public void setBaggageAllowanceList(BaggageAllowanceListType value) {
        this.baggageAllowanceList = value;
    }

    
    public OriginDestListType getOriginDestList() {
        return originDestList;
    }

    
    public void setOriginDestList(OriginDestListType value) {
        this.originDestList = value;
    }

    
    public PaxJourneyListType getPaxJourneyList() {
        return paxJourneyList;
    }

    
    public void setPaxJourneyList(PaxJourneyListType value) {
        this.paxJourneyList = value;
    }

    
    public PaxListType getPaxList() {
        return paxList;
    }

    
    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }

    
    public PaxSegmentListType getPaxSegmentList() {
        return paxSegmentList;
    }

    
    public void setPaxSegmentList(PaxSegmentListType value) {
        this.paxSegmentList = value;
    }

    
    public PenaltyListType getPenaltyList() {
        return penaltyList;
    }

    
    public void setPenaltyList(PenaltyListType value) {
        this.penaltyList = value;
    }

    
    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }

    
    public void setPriceClassList(PriceClassListType value) {
        this.priceClassList = value;
    }

    
    public SeatProfileListType getSeatProfileList() {
        return seatProfileList;
    }

    
    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
    }

    
    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    
    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }

    
    public ValidatingPartyListType getValidatingPartyList() {
        return validatingPartyList;
    }

    
    public void setValidatingPartyList(ValidatingPartyListType value) {
        this.validatingPartyList = value;
    }

}
