package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UpgradePriceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpgradePriceType", propOrder = {
    "newPrice",
    "diffPrice"
})
public class UpgradePriceType {

    // propOrder writes NewPrice before DiffPrice, whatever the field order. Both are required by
    // the schema, yet either can be null after reading.
    @XmlElement(name = "NewPrice", required = true)
    protected PriceAndFareDetailType newPrice;

    @XmlElement(name = "DiffPrice", required = true)
    protected PriceAndFareDetailType diffPrice;

    /**
     * Gets the value of the newPrice property.
     */
    public PriceAndFareDetailType getNewPrice() {
        return newPrice;
    }

    /**
     * Sets the value of the newPrice property.
     */
    public void setNewPrice(PriceAndFareDetailType value) {
        this.newPrice = value;
    }

    /**
     * Gets the value of the diffPrice property.
     */
    public PriceAndFareDetailType getDiffPrice() {
        return diffPrice;
    }

    /**
     * Sets the value of the diffPrice property.
     */
    public void setDiffPrice(PriceAndFareDetailType value) {
        this.diffPrice = value;
    }

}
