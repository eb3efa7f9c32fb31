/*
 * Holds one ServiceRefID token for JAXB field-access binding, behind a plain getter and setter.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ExistingServiceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistingServiceType", propOrder = {
    "serviceRefID"
})
public class ExistingServiceType {

    // On unmarshalling, CollapsedStringAdapter trims the ends and collapses inner whitespace runs
    // to one space, so "  A   B " is read as "A B"; required marks the element mandatory in the
    // schema, yet the setter still accepts null.
    @XmlElement(name = "ServiceRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceRefID;

    /**
     * Gets the value of the serviceRefID property.
     */
    public String getServiceRefID() {
        // Null until the setter or unmarshalling assigns a value.
        return serviceRefID;
    }

    /**
     * Sets the value of the serviceRefID property.
     */
    public void setServiceRefID(String value) {
        this.serviceRefID = value;
    }

}
