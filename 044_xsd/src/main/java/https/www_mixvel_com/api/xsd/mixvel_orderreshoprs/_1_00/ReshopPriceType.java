package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReshopPriceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReshopPriceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AddPrice" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}NewPriceAndDiffPriceType" minOccurs="0"/>
 *         &lt;element name="PriceDifferential" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}PriceDifferentialType" minOccurs="0"/>
 *         &lt;element name="UpgradePrice" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}UpgradePriceType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReshopPriceType", propOrder = {
    "addPrice",
    "priceDifferential",
    "upgradePrice"
})
public class ReshopPriceType {

    // All three prices are optional and independent, so any combination, including none, is valid.
    // Readers must null-check each one.
    @XmlElement(name = "AddPrice")
    protected NewPriceAndDiffPriceType addPrice;
    // The nested DiffPrice inside this may itself be null even when this element is present.
    @XmlElement(name = "PriceDifferential")
    protected PriceDifferentialType priceDifferential;
    // Written last, following propOrder. The order of the three fields must match the schema
    // sequence.
    @XmlElement(name = "UpgradePrice")
    protected UpgradePriceType upgradePrice;

    /**
     * Gets the value of the addPrice property.
     * 
     * @return
     *     possible object is
     *     {@link NewPriceAndDiffPriceType }
     *     
     */
    public NewPriceAndDiffPriceType getAddPrice() {
        return addPrice;
    }

    /**
     * Sets the value of the addPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link NewPriceAndDiffPriceType }
     *     
     */
    public void setAddPrice(NewPriceAndDiffPriceType value) {
        this.addPrice = value;
    }

    /**
     * Gets the value of the priceDifferential property.
     * 
     * @return
     *     possible object is
     *     {@link PriceDifferentialType }
     *     
     */
    public PriceDifferentialType getPriceDifferential() {
        return priceDifferential;
    }

    /**
     * Sets the value of the priceDifferential property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceDifferentialType }
     *     
     */
    public void setPriceDifferential(PriceDifferentialType value) {
        this.priceDifferential = value;
    }

    /**
     * Gets the value of the upgradePrice property.
     * 
     * @return
     *     possible object is
     *     {@link UpgradePriceType }
     *     
     */
    public UpgradePriceType getUpgradePrice() {
        return upgradePrice;
    }

    /**
     * Sets the value of the upgradePrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpgradePriceType }
     *     
     */
    public void setUpgradePrice(UpgradePriceType value) {
        this.upgradePrice = value;
    }

}
