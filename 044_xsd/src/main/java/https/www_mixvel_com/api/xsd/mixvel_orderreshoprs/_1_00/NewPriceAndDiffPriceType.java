/*
 * Pairs a new price with a difference price, both held in the same price-and-fare detail type.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewPriceAndDiffPriceType", propOrder = {
    "diffPrice",
    "newPrice"
})
public class NewPriceAndDiffPriceType {

    // Both fields are required and share one type, so only the element name tells them apart.
    // Swapping the two setter calls would silently swap the XML elements.
    @XmlElement(name = "DiffPrice", required = true)
    protected PriceAndFareDetailType diffPrice;
    @XmlElement(name = "NewPrice", required = true)
    protected PriceAndFareDetailType newPrice;

    
    public PriceAndFareDetailType getDiffPrice() {
        return diffPrice;
    }

    
    public void setDiffPrice(PriceAndFareDetailType value) {
        this.diffPrice = value;
    }

    
    public PriceAndFareDetailType getNewPrice() {
        return newPrice;
    }

    
    public void setNewPrice(PriceAndFareDetailType value) {
        this.newPrice = value;
    }

}
