/*
 * Wraps a single required Type element holding an AcquirerIDType, so an acquirer is identified
 * only by that enum value. JAXB binds the field directly, and a null set through the setter is
 * omitted on output.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcquirerType", propOrder = {
    "type"
})
public class AcquirerType {

    @XmlElement(name = "Type", required = true)
    protected AcquirerIDType type;

    public AcquirerIDType getType() {
        return type;
    }

    public void setType(AcquirerIDType value) {
        this.type = value;
    }

}
