package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MarkUpType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MarkUpType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CanUseSellingPrice" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsMarkupAllowed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="MaximumSellingPrice" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AmountType" minOccurs="0"/>
 *         &lt;element name="MinimumSellingPrice" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}AmountType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkUpType", propOrder = {
    "canUseSellingPrice",
    "isMarkupAllowed",
    "maximumSellingPrice",
    "minimumSellingPrice"
})
public class MarkUpType {

    // Boxed Boolean keeps three states: true, false, and null for an absent element.
    @XmlElement(name = "CanUseSellingPrice")
    protected Boolean canUseSellingPrice;
    // Named with an "is" prefix in the schema, so JAXB builds the accessor as isIsMarkupAllowed.
    @XmlElement(name = "IsMarkupAllowed")
    protected Boolean isMarkupAllowed;
    // Optional; when null no upper selling price is given in the response.
    @XmlElement(name = "MaximumSellingPrice")
    protected AmountType maximumSellingPrice;
    // Optional; when null no lower selling price is given in the response.
    @XmlElement(name = "MinimumSellingPrice")
    protected AmountType minimumSellingPrice;

    /**
     * Gets the value of the canUseSellingPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCanUseSellingPrice() {
        // The "is" getter returns a Boolean, not a boolean, so callers must check for null before
        // unboxing.
        return canUseSellingPrice;
    }

    /**
     * Sets the value of the canUseSellingPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCanUseSellingPrice(Boolean value) {
        this.canUseSellingPrice = value;
    }

    /**
     * Gets the value of the isMarkupAllowed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMarkupAllowed() {
        // Null when the element was absent; unboxing without a check throws NullPointerException.
        return isMarkupAllowed;
    }

    /**
     * Sets the value of the isMarkupAllowed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMarkupAllowed(Boolean value) {
        // Null drops the element from output rather than writing false.
        this.isMarkupAllowed = value;
    }

    /**
     * Gets the value of the maximumSellingPrice property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getMaximumSellingPrice() {
        // Read from the shared Mixvel 1_01 AmountType; may be null.
        return maximumSellingPrice;
    }

    /**
     * Sets the value of the maximumSellingPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setMaximumSellingPrice(AmountType value) {
        this.maximumSellingPrice = value;
    }

    /**
     * Gets the value of the minimumSellingPrice property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getMinimumSellingPrice() {
        // May be null independently of the maximum; the code does not check that one is below the
        // other.
        return minimumSellingPrice;
    }

    /**
     * Sets the value of the minimumSellingPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setMinimumSellingPrice(AmountType value) {
        this.minimumSellingPrice = value;
    }

}
