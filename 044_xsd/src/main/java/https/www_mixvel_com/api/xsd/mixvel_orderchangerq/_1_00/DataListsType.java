/*
 * Maps DataListsType, the set of lists a change request carries. Contact info and passengers use
 * the common package's types, while the remark, loyalty and other-service lists use
 * change-specific types from this package. Every list is optional, so any field may be null after
 * unmarshalling and is omitted on marshal when null. The setters replace whole list objects;
 * nothing is merged or copied.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactInfoListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
        "contactInfoList",
        "paxList",
        "paxSegmentRemarkList",
        "loyaltyProgramAccountList",
        "otherServiceInfoList"
})
public class DataListsType {

    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    @XmlElement(name = "PaxSegmentRemarkList")
    protected PaxSegmentRemarkChangeListType paxSegmentRemarkList;
    // LoyaltyProgramAccountChangeListType keeps its entries in a lazily created live list. An
    // instance with no entries still marshals as an empty LoyaltyProgramAccountList element,
    // whereas a null field writes nothing.
    @XmlElement(name = "LoyaltyProgramAccountList")
    protected LoyaltyProgramAccountChangeListType loyaltyProgramAccountList;
    @XmlElement(name = "OtherServiceInfoList")
    protected OtherServiceInfoChangeListType otherServiceInfoList;


    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
    }


    public void setContactInfoList(ContactInfoListType value) {
        this.contactInfoList = value;
    }


    public PaxListType getPaxList() {
        return paxList;
    }


    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }


    public PaxSegmentRemarkChangeListType getPaxSegmentRemarkList() {
        return paxSegmentRemarkList;
    }


    public void setPaxSegmentRemarkList(PaxSegmentRemarkChangeListType value) {
        this.paxSegmentRemarkList = value;
    }


    public LoyaltyProgramAccountChangeListType getLoyaltyProgramAccountList() {
        return loyaltyProgramAccountList;
    }


    public void setLoyaltyProgramAccountList(LoyaltyProgramAccountChangeListType value) {
        this.loyaltyProgramAccountList = value;
    }


    public OtherServiceInfoChangeListType getOtherServiceInfoList() {
        return otherServiceInfoList;
    }


    public void setOtherServiceInfoList(OtherServiceInfoChangeListType value) {
        this.otherServiceInfoList = value;
    }

}
