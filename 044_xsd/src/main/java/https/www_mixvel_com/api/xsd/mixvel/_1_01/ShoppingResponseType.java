/*
 * Maps the ShoppingResponseType XML complex type onto one Java field that JAXB reads and writes
 * directly, since field access is set; the getter and setter only expose that field to callers.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ShoppingResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingResponseType", propOrder = {
    "shoppingResponseID"
})
public class ShoppingResponseType {

    // The adapter collapses whitespace when reading, so "  A1   B2 " becomes "A1 B2"; writing
    // passes the string through unchanged.
    @XmlElement(name = "ShoppingResponseID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String shoppingResponseID;

    /**
     * Gets the value of the shoppingResponseID property.
     */
    public String getShoppingResponseID() {
        return shoppingResponseID;
    }

    /**
     * Sets the value of the shoppingResponseID property.
     */
    public void setShoppingResponseID(String value) {
        this.shoppingResponseID = value;
    }

}
