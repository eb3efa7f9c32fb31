package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactInfoListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ProgramCriteriaListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data lists
 * 
 * <p>Java class for DataListsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DataListsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ContactInfoList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ContactInfoListType" minOccurs="0"/>
 *         &lt;element name="PaxList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxListType" minOccurs="0"/>
 *         &lt;element name="PaxSegmentRemarkList" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}PaxSegmentRemarkCreateListType" minOccurs="0"/>
 *         &lt;element name="LoyaltyProgramAccountList" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}LoyaltyProgramAccountCreateListType" minOccurs="0"/>
 *         &lt;element name="ProgramCriteriaList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ProgramCriteriaListType" minOccurs="0"/>
 *         &lt;element name="OtherServiceInfoList" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}OtherServiceInfoCreateListType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "contactInfoList",
    "paxList",
    "paxSegmentRemarkList",
    "loyaltyProgramAccountList",
    "programCriteriaList",
    "otherServiceInfoList"
})
public class DataListsType {

    // Every list here is optional; a null field is simply left out of the output, and the order
    // follows propOrder.
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    // The remark, loyalty account and other service lists use create-specific types from this
    // package; the rest come from the shared 1_01 package.
    @XmlElement(name = "PaxSegmentRemarkList")
    protected PaxSegmentRemarkCreateListType paxSegmentRemarkList;
    @XmlElement(name = "LoyaltyProgramAccountList")
    protected LoyaltyProgramAccountCreateListType loyaltyProgramAccountList;
    @XmlElement(name = "ProgramCriteriaList")
    protected ProgramCriteriaListType programCriteriaList;
    @XmlElement(name = "OtherServiceInfoList")
    protected OtherServiceInfoCreateListType otherServiceInfoList;

    /**
     * Gets the value of the contactInfoList property.
     * 
     * @return
     *     possible object is
     *     {@link ContactInfoListType }
     *     
     */
    public ContactInfoListType getContactInfoList() {
        return contactInfoList;
    }

    /**
     * Sets the value of the contactInfoList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactInfoListType }
     *     
     */
    public void setContactInfoList(ContactInfoListType value) {
        this.contactInfoList = value;
    }

    /**
     * Gets the value of the paxList property.
     * 
     * @return
     *     possible object is
     *     {@link PaxListType }
     *     
     */
    public PaxListType getPaxList() {
        return paxList;
    }

    /**
     * Sets the value of the paxList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxListType }
     *     
     */
    public void setPaxList(PaxListType value) {
        this.paxList = value;
    }

    /**
     * Gets the value of the paxSegmentRemarkList property.
     * 
     * @return
     *     possible object is
     *     {@link PaxSegmentRemarkCreateListType }
     *     
     */
    public PaxSegmentRemarkCreateListType getPaxSegmentRemarkList() {
        return paxSegmentRemarkList;
    }

    /**
     * Sets the value of the paxSegmentRemarkList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxSegmentRemarkCreateListType }
     *     
     */
    public void setPaxSegmentRemarkList(PaxSegmentRemarkCreateListType value) {
        this.paxSegmentRemarkList = value;
    }

    /**
     * Gets the value of the loyaltyProgramAccountList property.
     * 
     * @return
     *     possible object is
     *     {@link LoyaltyProgramAccountCreateListType }
     *     
     */
    public LoyaltyProgramAccountCreateListType getLoyaltyProgramAccountList() {
        return loyaltyProgramAccountList;
    }

    /**
     * Sets the value of the loyaltyProgramAccountList property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoyaltyProgramAccountCreateListType }
     *     
     */
    public void setLoyaltyProgramAccountList(LoyaltyProgramAccountCreateListType value) {
        this.loyaltyProgramAccountList = value;
    }

    /**
     * Gets the value of the programCriteriaList property.
     * 
     * @return
     *     possible object is
     *     {@link ProgramCriteriaListType }
     *     
     */
    public ProgramCriteriaListType getProgramCriteriaList() {
        return programCriteriaList;
    }

    /**
     * Sets the value of the programCriteriaList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProgramCriteriaListType }
     *     
     */
    public void setProgramCriteriaList(ProgramCriteriaListType value) {
        this.programCriteriaList = value;
    }

    /**
     * Gets the value of the otherServiceInfoList property.
     * 
     * @return
     *     possible object is
     *     {@link OtherServiceInfoCreateListType }
     *     
     */
    public OtherServiceInfoCreateListType getOtherServiceInfoList() {
        return otherServiceInfoList;
    }

    /**
     * Sets the value of the otherServiceInfoList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OtherServiceInfoCreateListType }
     *     
     */
    public void setOtherServiceInfoList(OtherServiceInfoCreateListType value) {
        this.otherServiceInfoList = value;
    }

}
