/*
 * JAXB binding for an element that holds one order identifier, MixOrderID, as a token; it is
 * filled by unmarshalling or by the setter and read back through the getter.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOrderReshopRefType", propOrder = {
    "mixOrderID"
})
public class MixOrderReshopRefType {

    // CollapsedStringAdapter trims the text and collapses inner runs of whitespace, so "  A   B "
    // unmarshals as "A B".
    @XmlElement(name = "MixOrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOrderID;

    public String getMixOrderID() {
        return mixOrderID;
    }

    public void setMixOrderID(String value) {
        this.mixOrderID = value;
    }

}
