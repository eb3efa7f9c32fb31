/*
 * Holds the shared lists that an order message carries, one optional field per list kind, and maps
 * them to and from XML through JAXB. With field access, JAXB reads and writes the protected fields
 * directly, so the getters and setters serve only Java callers. Each getter returns the stored
 * object as is, or null when the element was absent. Each setter replaces the object without any
 * checks.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of child elements when marshalling, from BaggageAllowanceList first to
 * ValidatingPartyList last. A field added to the class must also be named in this list, or JAXB
 * reports the mismatch when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderDataListsType", propOrder = {
    "baggageAllowanceList",
    "contactInfoList",
    "fareList",
    "hotelList",
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "loyaltyProgramAccountList",
    "priceClassList",
    "seatProfileList",
    "serviceDefinitionList",
    "otherServiceInfoList",
    "validatingPartyList"
})
public class OrderDataListsType {

    // None of the fourteen elements is marked required, so any list may be missing from the input,
    // and its field then stays null after unmarshalling.
    @XmlElement(name = "BaggageAllowanceList")
    protected BaggageAllowanceListType baggageAllowanceList;
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "FareList")
    protected FareListType fareList;
    @XmlElement(name = "HotelList")
    protected HotelListType hotelList;
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    // Here the element name and the Java type differ: LoyaltyProgramAccountList is bound to
    // LoyaltyProgramAccountViewListType.
    @XmlElement(name = "LoyaltyProgramAccountList")
    protected LoyaltyProgramAccountViewListType loyaltyProgramAccountList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "OtherServiceInfoList")
    protected OtherServiceInfoListType otherServiceInfoList;
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;

    
    // Returns null rather than an empty object when the element was not present, so callers must
    // check before reading into it. The same holds for every getter below.
    public BaggageAllowanceListType getBaggageAllowanceList() {
        return baggageAllowanceList;
    }

    
    // Passing null drops the element from the next marshalled output. The same holds for every
    // setter below.
    public void setBaggageAllowanceList(BaggageAllowanceListType value) {
        this.baggageAllowanceList = value;
    }

    
    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
    }

    
    public void setContactInfoList(ContactInfoListType value) {
        this.contactInfoList = value;
    }

    
    public FareListType getFareList() {
        return fareList;
    }

    
    public void setFareList(FareListType value) {
        this.fareList = value;
    }

    
    public HotelListType getHotelList() {
        return hotelList;
    }

    
    public void setHotelList(HotelListType value) {
        this.hotelList = value;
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

    
    // The returned type is the view list type named on the field, not one named after the element.
    public LoyaltyProgramAccountViewListType getLoyaltyProgramAccountList() {
        return loyaltyProgramAccountList;
    }

    
    public void setLoyaltyProgramAccountList(LoyaltyProgramAccountViewListType value) {
        this.loyaltyProgramAccountList = value;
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

    // Replaces any existing seat profile list outright; nothing is merged.
    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
    }

    
    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    
    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }

    
    public OtherServiceInfoListType getOtherServiceInfoList() {
        return otherServiceInfoList;
    }

    
    public void setOtherServiceInfoList(OtherServiceInfoListType value) {
        this.otherServiceInfoList = value;
    }

    
    public ValidatingPartyListType getValidatingPartyList() {
        return validatingPartyList;
    }

    
    public void setValidatingPartyList(ValidatingPartyListType value) {
        this.validatingPartyList = value;
    }

}
