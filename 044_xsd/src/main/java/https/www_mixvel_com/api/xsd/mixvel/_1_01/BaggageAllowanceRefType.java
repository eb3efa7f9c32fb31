/*
 * JAXB binding of a single element, BaggageAllowanceRefID, which JAXB reads and writes directly on
 * the field because of field access. The value is a schema token, so on unmarshalling
 * CollapsedStringAdapter trims it and collapses runs of whitespace to single spaces.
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
 * <p>Java class for BaggageAllowanceRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageAllowanceRefType", propOrder = {
    "baggageAllowanceRefID"
})
public class BaggageAllowanceRefType {

    // required = true marks the element as mandatory in the schema mapping, but the setter accepts
    // null and nothing here checks it.
    @XmlElement(name = "BaggageAllowanceRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String baggageAllowanceRefID;

    /**
     * Gets the value of the baggageAllowanceRefID property.
     */
    public String getBaggageAllowanceRefID() {
        return baggageAllowanceRefID;
    }

    /**
     * Sets the value of the baggageAllowanceRefID property.
     */
    public void setBaggageAllowanceRefID(String value) {
        this.baggageAllowanceRefID = value;
    }

}
