/*
 * JAXB binding of a complex type that holds one required ServiceID element. The element's text is
 * read as an XML token, so CollapsedStringAdapter trims it and collapses inner whitespace runs on
 * unmarshal.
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
 * <p>Java class for ShoppingRequestServiceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingRequestServiceType", propOrder = {
    "serviceID"
})
public class ShoppingRequestServiceType {

    // On unmarshal the adapter turns " A  B " into "A B". The required flag is schema metadata
    // only, so without validation a missing element leaves this field null.
    @XmlElement(name = "ServiceID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceID;

    /**
     * Gets the value of the serviceID property.
     */
    public String getServiceID() {
        // Null until a value is set or unmarshalled.
        return serviceID;
    }

    /**
     * Sets the value of the serviceID property.
     */
    public void setServiceID(String value) {
        // The value is stored exactly as given; no whitespace collapsing happens here.
        this.serviceID = value;
    }

}
