package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FinesPoliciesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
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
 *         &lt;element name="MarkUp" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00}MarkUpType" minOccurs="0"/>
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

    // Optional policy block from the shared 1_01 types; null when absent.
    @XmlElement(name = "FinesPolicies")
    protected FinesPoliciesType finesPolicies;
    // Optional; null means no mark-up rules were returned.
    @XmlElement(name = "MarkUp")
    protected MarkUpType markUp;
    // Three-state value: true, false, or null when refundability was not given.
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
        // Null when the response holds no fines policies.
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
        // Null when no MarkUp element was present.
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
     * Gets the value of the refundable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRefundable() {
        // Returns a boxed Boolean; check for null before using it as a condition.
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
        // Null removes the Refundable element from output.
        this.refundable = value;
    }

}
