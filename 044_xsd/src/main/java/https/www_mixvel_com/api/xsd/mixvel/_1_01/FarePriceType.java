package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FarePriceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePriceType", propOrder = {
    "price"
})
public class FarePriceType {

    // There is a single required Price, but the setter accepts null. The PriceType instance is
    // kept by reference, so later changes to it show in this object.
    @XmlElement(name = "Price", required = true)
    protected PriceType price;

    /**
     * Gets the value of the price property.
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

}
