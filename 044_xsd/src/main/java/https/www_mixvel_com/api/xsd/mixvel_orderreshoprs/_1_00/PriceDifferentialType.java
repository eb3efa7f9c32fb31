package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PriceDifferentialType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PriceDifferentialType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DifferentialTypeCode" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}DifferentialTypeCodeType" minOccurs="0"/>
 *         &lt;element name="DiffPrice" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}PriceAndFareDetailsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceDifferentialType", propOrder = {
    "differentialTypeCode",
    "diffPrice"
})
public class PriceDifferentialType {

    // Both elements are optional, so an empty PriceDifferential element is valid. Readers must
    // check each getter for null.
    @XmlElement(name = "DifferentialTypeCode")
    protected DifferentialTypeCodeType differentialTypeCode;
    // Uses the "Details" variant, in which FareDetail may be absent. Code that reads
    // getDiffPrice().getFareDetail() must handle null.
    @XmlElement(name = "DiffPrice")
    protected PriceAndFareDetailsType diffPrice;

    /**
     * Gets the value of the differentialTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link DifferentialTypeCodeType }
     *     
     */
    public DifferentialTypeCodeType getDifferentialTypeCode() {
        return differentialTypeCode;
    }

    /**
     * Sets the value of the differentialTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DifferentialTypeCodeType }
     *     
     */
    public void setDifferentialTypeCode(DifferentialTypeCodeType value) {
        this.differentialTypeCode = value;
    }

    /**
     * Gets the value of the diffPrice property.
     * 
     * @return
     *     possible object is
     *     {@link PriceAndFareDetailsType }
     *     
     */
    public PriceAndFareDetailsType getDiffPrice() {
        return diffPrice;
    }

    /**
     * Sets the value of the diffPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceAndFareDetailsType }
     *     
     */
    public void setDiffPrice(PriceAndFareDetailsType value) {
        this.diffPrice = value;
    }

}
