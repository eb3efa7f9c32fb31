package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DestArrivalCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDepCriteriaType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**

 OriginDest criteria type for Offer

 <p>Java class for ExchangeOriginDestCriteriaType complex type.

 <p>The following schema fragment specifies the expected content contained within this class.

 <pre>
 &lt;complexType name="ExchangeOriginDestCriteriaType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="CabinType" minOccurs="0"&gt;
 &lt;complexType&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="CabinTypeCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}CabinTypeCodeType"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 &lt;/element&gt;
 &lt;element name="CarrierPrefRefID" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}MixPaxRefType" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="DestArrivalCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}DestArrivalCriteriaType"/&gt;
 &lt;element name="OriginDepCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OriginDepCriteriaType"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeOriginDestCriteriaType", propOrder = {
                                                               "cabinType",
                                                               "carrierPrefRefID",
                                                               "destArrivalCriteria",
                                                               "originDepCriteria"
})
public class ExchangeOriginDestCriteriaType
{

    // The nested CabinType wrapper is optional, but when present it must hold CabinTypeCode.
    @XmlElement(name = "CabinType")
    protected ExchangeOriginDestCriteriaType.CabinType cabinType;
    // Zero or more preference reference IDs, each whitespace-collapsed.
    @XmlElement(name = "CarrierPrefRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> carrierPrefRefID;
    // Both criteria are required in the schema; DestArrivalCriteria comes before OriginDepCriteria
    // in propOrder, so output follows that order and not origin first.
    @XmlElement(name = "DestArrivalCriteria", required = true)
    protected DestArrivalCriteriaType destArrivalCriteria;
    // Null until set; no check is made on marshal.
    @XmlElement(name = "OriginDepCriteria", required = true)
    protected OriginDepCriteriaType originDepCriteria;

    /**

     * @return
     *     possible object is
     *     {@link CabinType }
     *
     */
    public ExchangeOriginDestCriteriaType.CabinType getCabinType() {
        return cabinType;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link CabinType }
     *
     */
    public void setCabinType(ExchangeOriginDestCriteriaType.CabinType value) {
        this.cabinType = value;
    }

    /**
     * Gets the value of the carrierPrefRefID property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carrierPrefRefID property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getCarrierPrefRefID().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCarrierPrefRefID() {
        // Lazy list; never null when read through this getter.
        if (carrierPrefRefID == null) {
            carrierPrefRefID = new ArrayList<String>();
        }
        return this.carrierPrefRefID;
    }

    /**

     * @return
     *     possible object is
     *     {@link DestArrivalCriteriaType }
     *
     */
    public DestArrivalCriteriaType getDestArrivalCriteria() {
        return destArrivalCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link DestArrivalCriteriaType }
     *
     */
    public void setDestArrivalCriteria(DestArrivalCriteriaType value) {
        this.destArrivalCriteria = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link OriginDepCriteriaType }
     *
     */
    public OriginDepCriteriaType getOriginDepCriteria() {
        return originDepCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link OriginDepCriteriaType }
     *
     */
    public void setOriginDepCriteria(OriginDepCriteriaType value) {
        this.originDepCriteria = value;
    }

    /**

     <p>Java class for anonymous complex type.

     <p>The following schema fragment specifies the expected content contained within this class.

     <pre>
     &lt;complexType>
     &lt;complexContent>
     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     &lt;sequence>
     &lt;element name="CabinTypeCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}CabinTypeCodeType"/>
     &lt;/sequence>
     &lt;/restriction>
     &lt;/complexContent>
     &lt;/complexType>
     </pre>


     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
                                     "cabinTypeCode"
    })
    public static class CabinType
    {

        // Required inside CabinType; collapsed but not checked against any code list here.
        @XmlElement(name = "CabinTypeCode", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String cabinTypeCode;

        /**

         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getCabinTypeCode() {
            return cabinTypeCode;
        }

        /**

         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setCabinTypeCode(String value) {
            this.cabinTypeCode = value;
        }

    }

}
