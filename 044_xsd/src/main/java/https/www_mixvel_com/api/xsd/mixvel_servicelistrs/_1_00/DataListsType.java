package https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactInfoListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceDefinitionListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataListsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DataListsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ContactInfoList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}ContactInfoListType" minOccurs="0"/>
 *         &lt;element name="OriginDestList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}OriginDestListType" minOccurs="0"/>
 *         &lt;element name="PaxJourneyList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}PaxJourneyListType" minOccurs="0"/>
 *         &lt;element name="PaxList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}PaxListType" minOccurs="0"/>
 *         &lt;element name="PaxSegmentList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}PaxSegmentListType" minOccurs="0"/>
 *         &lt;element name="ServiceDefinitionList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}ServiceDefinitionListType" minOccurs="0"/>
 *         &lt;element name="ValidatingPartyList" type="{https://www.mixvel.com/API/XSD/MIXVEL/1_01}ValidatingPartyListType" minOccurs="0"/>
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
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "serviceDefinitionList",
    "validatingPartyList"
})
public class DataListsType {

    // Every list here is optional and single-valued; each null field is simply left out of the
    // XML.
    @XmlElement(name = "ContactInfoList")
    protected ContactInfoListType contactInfoList;
    // This OriginDestListType is the MIXVEL 1_01 one, not the request-package class of the same
    // simple name; mixing up the imports would change the element structure.
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    // Element order on output follows propOrder, not the order in which setters are called.
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    // Passing null to any setter here removes that element from the marshalled document.
    @XmlElement(name = "PaxList")
    protected PaxListType paxList;
    // Fields are bound directly by field access, so any logic added to these accessors is skipped
    // when JAXB unmarshals.
    @XmlElement(name = "PaxSegmentList")
    protected PaxSegmentListType paxSegmentList;
    // Stored by reference; changes made later to the passed object show up in this instance too.
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    // Last in the sequence, so it is always written after ServiceDefinitionList when both are
    // present.
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;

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
     * Gets the value of the originDestList property.
     * 
     * @return
     *     possible object is
     *     {@link OriginDestListType }
     *     
     */
    public OriginDestListType getOriginDestList() {
        return originDestList;
    }

    /**
     * Sets the value of the originDestList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginDestListType }
     *     
     */
    public void setOriginDestList(OriginDestListType value) {
        this.originDestList = value;
    }

    /**
     * Gets the value of the paxJourneyList property.
     * 
     * @return
     *     possible object is
     *     {@link PaxJourneyListType }
     *     
     */
    public PaxJourneyListType getPaxJourneyList() {
        return paxJourneyList;
    }

    /**
     * Sets the value of the paxJourneyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxJourneyListType }
     *     
     */
    public void setPaxJourneyList(PaxJourneyListType value) {
        this.paxJourneyList = value;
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
     * Gets the value of the paxSegmentList property.
     * 
     * @return
     *     possible object is
     *     {@link PaxSegmentListType }
     *     
     */
    public PaxSegmentListType getPaxSegmentList() {
        return paxSegmentList;
    }

    /**
     * Sets the value of the paxSegmentList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxSegmentListType }
     *     
     */
    public void setPaxSegmentList(PaxSegmentListType value) {
        this.paxSegmentList = value;
    }

    /**
     * Gets the value of the serviceDefinitionList property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceDefinitionListType }
     *     
     */
    public ServiceDefinitionListType getServiceDefinitionList() {
        return serviceDefinitionList;
    }

    /**
     * Sets the value of the serviceDefinitionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceDefinitionListType }
     *     
     */
    public void setServiceDefinitionList(ServiceDefinitionListType value) {
        this.serviceDefinitionList = value;
    }

    /**
     * Gets the value of the validatingPartyList property.
     * 
     * @return
     *     possible object is
     *     {@link ValidatingPartyListType }
     *     
     */
    public ValidatingPartyListType getValidatingPartyList() {
        return validatingPartyList;
    }

    /**
     * Sets the value of the validatingPartyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidatingPartyListType }
     *     
     */
    public void setValidatingPartyList(ValidatingPartyListType value) {
        this.validatingPartyList = value;
    }

}
