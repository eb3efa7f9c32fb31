package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentTypeRS;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for all the data elements that are used for the shopping response.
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
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OriginDestList" minOccurs="0"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxJourneyList" minOccurs="0"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PaxSegmentList" minOccurs="0"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ValidatingPartyList" minOccurs="0"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RichContent" minOccurs="0"/>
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
    "originDestList",
    "paxJourneyList",
    "paxSegmentList",
    "validatingPartyList",
    "richContent"
})
public class DataListsType {

    // Every element in this class is optional, so each field stays null when its element is absent
    // from the document. The fields must keep the order given in propOrder, since JAXB writes them
    // in the sequence the schema requires.
    @XmlElement(name = "OriginDestList", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected OriginDestListType originDestList;
    // A null value here means no PaxJourneyList element is written on output. It also means none
    // was present on input.
    @XmlElement(name = "PaxJourneyList", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected PaxJourneyListType paxJourneyList;
    // This list holds the segments that FareComponentType.paxSegmentRefID values point to. JAXB
    // itself does not check that those references resolve.
    @XmlElement(name = "PaxSegmentList", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected PaxSegmentListType paxSegmentList;
    // The element name must match the schema exactly, including its case. Renaming the Java field
    // is fine as long as the propOrder entry is renamed with it.
    @XmlElement(name = "ValidatingPartyList", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected ValidatingPartyListType validatingPartyList;
    // The RS-specific rich content type is used here rather than a general one, so a value of
    // another type from the shared package will not fit.
    @XmlElement(name = "RichContent", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected RichContentTypeRS richContent;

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
     * Gets the value of the richContent property.
     * 
     * @return
     *     possible object is
     *     {@link RichContentTypeRS }
     *     
     */
    public RichContentTypeRS getRichContent() {
        return richContent;
    }

    /**
     * Sets the value of the richContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link RichContentTypeRS }
     *     
     */
    public void setRichContent(RichContentTypeRS value) {
        this.richContent = value;
    }

}
