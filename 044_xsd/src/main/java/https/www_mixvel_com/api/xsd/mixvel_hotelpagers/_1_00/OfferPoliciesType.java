package https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FinesPoliciesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Принципы предложений
 * 
 * <p>Java class for OfferPoliciesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferPoliciesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FinesPolicies" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FinesPoliciesType" minOccurs="0"/>
 *         &lt;element name="MarkUp" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelPageRS/1_00}MarkUpType" minOccurs="0"/>
 *         &lt;element name="Refundable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferPoliciesType", propOrder = {
    "finesPolicies",
    "markUp",
    "refundable"
})
public class OfferPoliciesType {

    @XmlElement(name = "FinesPolicies")
    protected FinesPoliciesType finesPolicies;
    @XmlElement(name = "MarkUp")
    protected MarkUpType markUp;
    // All three policy elements are optional. The Boolean is null when Refundable is absent, which
    // is distinct from false.
    @XmlElement(name = "Refundable")
    protected Boolean refundable;

    /**
     * Gets the value of the finesPolicies property.
     * 
     * @return
     *     possible object is
     *     {@link FinesPoliciesType }
     *     
     */
    public FinesPoliciesType getFinesPolicies() {
        return finesPolicies;
    }

    /**
     * Sets the value of the finesPolicies property.
     * 
     * @param value
     *     allowed object is
     *     {@link FinesPoliciesType }
     *     
     */
    public void setFinesPolicies(FinesPoliciesType value) {
        this.finesPolicies = value;
    }

    /**
     * Gets the value of the markUp property.
     * 
     * @return
     *     possible object is
     *     {@link MarkUpType }
     *     
     */
    public MarkUpType getMarkUp() {
        return markUp;
    }

    /**
     * Sets the value of the markUp property.
     * 
     * @param value
     *     allowed object is
     *     {@link MarkUpType }
     *     
     */
    public void setMarkUp(MarkUpType value) {
        this.markUp = value;
    }

    /**
     * Принимается заявка с гарантией бронирования и, если это применимо, автоматическим возвратом средств гостю
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRefundable() {
        // Returns null, not false, when Refundable was absent. Unboxing it directly throws
        // NullPointerException.
        return refundable;
    }

    /**
     * Sets the value of the refundable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRefundable(Boolean value) {
        this.refundable = value;
    }

}
