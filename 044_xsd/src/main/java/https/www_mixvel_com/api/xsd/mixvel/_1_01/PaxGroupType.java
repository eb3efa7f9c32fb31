package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PaxGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxGroupType", propOrder = {
    "intendedPaxQty",
    "paxGroupID",
    "paxGroupName"
})
public class PaxGroupType {

    // This is a boxed Integer, so null means the element is absent. Nothing checks that the value
    // is positive.
    @XmlElement(name = "IntendedPaxQty")
    protected Integer intendedPaxQty;

    // This identifier is required, and whitespace is collapsed on read. The setter stores any
    // value, null included.
    @XmlElement(name = "PaxGroupID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxGroupID;

    // This is a plain string with no adapter, so spaces in the group name survive unmarshal
    // unchanged.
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
     * Gets the value of the paxGroupID property.
     */
    public String getPaxGroupID() {
        return paxGroupID;
    }

    /**
     * Sets the value of the paxGroupID property.
     */
    public void setPaxGroupID(String value) {
        this.paxGroupID = value;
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
