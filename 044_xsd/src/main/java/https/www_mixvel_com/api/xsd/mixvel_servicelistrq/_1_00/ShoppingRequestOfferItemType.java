/*
 * Holds one offer item identifier as a JAXB-bound element of a service list request, read and
 * written through a plain getter and setter.
 */
package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ShoppingRequestOfferItemType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingRequestOfferItemType", propOrder = {
    "offerItemID"
})
public class ShoppingRequestOfferItemType {

    // The schema marks this element required, but the setter still accepts null. The
    // collapsed-string adapter trims the text and folds inner whitespace runs when unmarshalling,
    // so " A  1 " becomes "A 1".
    @XmlElement(name = "OfferItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerItemID;

    /**
     * Gets the value of the offerItemID property.
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Sets the value of the offerItemID property.
     */
    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

}
