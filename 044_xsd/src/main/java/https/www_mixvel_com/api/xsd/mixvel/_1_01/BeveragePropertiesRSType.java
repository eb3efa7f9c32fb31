package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BeveragePropertiesRSType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="BeveragePropertiesRSType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/API/xsd/mixvel/1.01}BaseAmenitiesRSType">
 *       &lt;sequence>
 *         &lt;element name="AlcoholicCost" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmenityCostType" minOccurs="0"/>
 *         &lt;element name="NonAlcoholicCost" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}AmenityCostType" minOccurs="0"/>
 *         &lt;element name="Exists" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BeveragePropertiesRSType", propOrder = {
    "alcoholicCost",
    "nonAlcoholicCost",
    "exists"
})
public class BeveragePropertiesRSType
    extends BaseAmenitiesRSType {

    // Both cost fields are optional and independent of Exists. A cost can be set while Exists is
    // null or false.
    @XmlElement(name = "AlcoholicCost")
    protected AmenityCostType alcoholicCost;
    @XmlElement(name = "NonAlcoholicCost")
    protected AmenityCostType nonAlcoholicCost;
    // Boxed Boolean keeps three states: true, false, and not sent as null. Callers should not
    // unbox it without a null check.
    @XmlElement(name = "Exists")
    protected Boolean exists;

    /**
     * Gets the value of the alcoholicCost property.
     *
     * @return
     *     possible object is
     *     {@link AmenityCostType }
     *
     */
    public AmenityCostType getAlcoholicCost() {
        return alcoholicCost;
    }

    /**
     * Sets the value of the alcoholicCost property.
     *
     * @param value
     *     allowed object is
     *     {@link AmenityCostType }
     *
     */
    public void setAlcoholicCost(AmenityCostType value) {
        this.alcoholicCost = value;
    }

    /**
     * Gets the value of the nonAlcoholicCost property.
     *
     * @return
     *     possible object is
     *     {@link AmenityCostType }
     *
     */
    public AmenityCostType getNonAlcoholicCost() {
        return nonAlcoholicCost;
    }

    /**
     * Sets the value of the nonAlcoholicCost property.
     *
     * @param value
     *     allowed object is
     *     {@link AmenityCostType }
     *
     */
    public void setNonAlcoholicCost(AmenityCostType value) {
        this.nonAlcoholicCost = value;
    }

    /**
     * Gets the value of the exists property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isExists() {
        // The getter is named isExists and not getExists, as JAXB does for the Boolean wrapper. It
        // returns null when Exists was absent.
        return exists;
    }

    /**
     * Sets the value of the exists property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setExists(Boolean value) {
        this.exists = value;
    }

}
