package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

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
 * <p>Java class for DataListsType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="DataListsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OriginDestList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OriginDestListType" minOccurs="0"/>
 *         &lt;element name="PaxJourneyList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxJourneyListType" minOccurs="0"/>
 *         &lt;element name="PaxList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxListType"/>
 *         &lt;element name="PaxSegmentList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxSegmentListType"/>
 *         &lt;element name="ServiceDefinitionList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ServiceDefinitionListType" minOccurs="0"/>
 *         &lt;element name="ValidatingPartyList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ValidatingPartyListType" minOccurs="0"/>
 *         &lt;element name="PriceClassList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PriceClassListType" minOccurs="0"/>
 *         &lt;element name="SeatProfileList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}SeatProfileListType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "originDestList",
    "paxJourneyList",
    "paxList",
    "paxSegmentList",
    "serviceDefinitionList",
    "validatingPartyList",
    "priceClassList",
    "seatProfileList"
})
public class DataListsType {

    // Optional lists stay null when absent; callers must check before use.
    @XmlElement(name = "OriginDestList")
    protected OriginDestListType originDestList;
    @XmlElement(name = "PaxJourneyList")
    protected PaxJourneyListType paxJourneyList;
    // One of only two required lists, with PaxSegmentList; null is still accepted by the setter
    // and just omitted on output.
    @XmlElement(name = "PaxList", required = true)
    protected PaxListType paxList;
    // Required alongside PaxList, and propOrder puts it directly after PaxList.
    @XmlElement(name = "PaxSegmentList", required = true)
    protected PaxSegmentListType paxSegmentList;
    @XmlElement(name = "ServiceDefinitionList")
    protected ServiceDefinitionListType serviceDefinitionList;
    @XmlElement(name = "ValidatingPartyList")
    protected ValidatingPartyListType validatingPartyList;
    @XmlElement(name = "PriceClassList")
    protected PriceClassListType priceClassList;
    // Last in propOrder, so it is always written after PriceClassList.
    @XmlElement(name = "SeatProfileList")
    protected SeatProfileListType seatProfileList;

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

    /**
     * Gets the value of the priceClassList property.
     *
     * @return
     *     possible object is
     *     {@link PriceClassListType }
     *
     */
    public PriceClassListType getPriceClassList() {
        return priceClassList;
    }

    /**
     * Sets the value of the priceClassList property.
     *
     * @param value
     *     allowed object is
     *     {@link PriceClassListType }
     *
     */
    public void setPriceClassList(PriceClassListType value) {
        this.priceClassList = value;
    }

    /**
     * Gets the value of the seatProfileList property.
     *
     * @return
     *     possible object is
     *     {@link SeatProfileListType }
     *
     */
    public SeatProfileListType getSeatProfileList() {
        return seatProfileList;
    }

    /**
     * Sets the value of the seatProfileList property.
     *
     * @param value
     *     allowed object is
     *     {@link SeatProfileListType }
     *
     */
    public void setSeatProfileList(SeatProfileListType value) {
        this.seatProfileList = value;
    }

}
