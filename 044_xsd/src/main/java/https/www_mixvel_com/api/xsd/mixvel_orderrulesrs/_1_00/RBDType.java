package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for RBDType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBDType", propOrder = {
    "rbdCode"
})
public class RBDType {

    // This response form holds one RBD_Code per instance, where the request form of the same class
    // name holds a list. The value arrives whitespace-collapsed.
    @XmlElement(name = "RBD_Code", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String rbdCode;

    /**
     * Gets the value of the rbdCode property.
     */
    public String getRBDCode() {
        return rbdCode;
    }

    /**
     * Sets the value of the rbdCode property.
     */
    public void setRBDCode(String value) {
        this.rbdCode = value;
    }

}
