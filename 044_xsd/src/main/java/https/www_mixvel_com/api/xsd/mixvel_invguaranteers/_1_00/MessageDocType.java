package https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MessageDocType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageDocType", propOrder = {
    "name",
    "refVersionNumber"
})
public class MessageDocType {

    // Both elements are optional, and a null value leaves its element out.
    @XmlElement(name = "Name")
    protected String name;

    // BigDecimal keeps scale, so "1.10" and "1.1" are equal by compareTo but not by equals.
    @XmlElement(name = "RefVersionNumber")
    protected BigDecimal refVersionNumber;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the refVersionNumber property.
     */
    public BigDecimal getRefVersionNumber() {
        return refVersionNumber;
    }

    /**
     * Sets the value of the refVersionNumber property.
     */
    public void setRefVersionNumber(BigDecimal value) {
        this.refVersionNumber = value;
    }

}
