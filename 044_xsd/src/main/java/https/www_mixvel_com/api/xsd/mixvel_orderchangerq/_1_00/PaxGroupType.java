package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaxGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxGroupType", propOrder = {
    "intendedPaxQty",
    "paxGroupName"
})
public class PaxGroupType {

    // Boxed so that an absent IntendedPaxQty reads as null; unboxing it into an int without a null
    // check throws NullPointerException.
    @XmlElement(name = "IntendedPaxQty")
    protected Integer intendedPaxQty;

    // No whitespace adapter here, so the group name keeps its spaces exactly as sent.
    @XmlElement(name = "PaxGroupName")
    protected String paxGroupName;

    /**
     * Gets the value of the intendedPaxQty property.
     */
    public Integer getIntendedPaxQty() {
        return intendedPaxQty;
    }

    /**
     * Sets the value of the intendedPaxQty property.
     */
    public void setIntendedPaxQty(Integer value) {
        this.intendedPaxQty = value;
    }

    /**
     * Gets the value of the paxGroupName property.
     */
    public String getPaxGroupName() {
        return paxGroupName;
    }

    /**
     * Sets the value of the paxGroupName property.
     */
    public void setPaxGroupName(String value) {
        this.paxGroupName = value;
    }

}
