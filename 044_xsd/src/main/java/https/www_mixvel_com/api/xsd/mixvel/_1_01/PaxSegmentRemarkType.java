package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for PaxSegmentRemarkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentRemarkType", propOrder = {
    "orderRefID",
    "paxSegmentRefID",
    "paxRefID",
    "type",
    "text"
})
public class PaxSegmentRemarkType {

    // Written in propOrder: OrderRefID, PaxSegmentRefID, PaxRefID, Type, Text. The three reference
    // IDs are independent and optional, and any combination, including none, is accepted here.
    @XmlElement(name = "OrderRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderRefID;

    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;

    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;

    // Type is the only required child, but a null type is not rejected by this class.
    @XmlElement(name = "Type", required = true)
    protected RemarkTypeEnum type;

    // Text is a token, so line breaks and repeated spaces are collapsed on read: "Gate\n   change"
    // becomes "Gate change".
    @XmlElement(name = "Text")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;

    /**
     * Gets the value of the orderRefID property.
     */
    public String getOrderRefID() {
        return orderRefID;
    }

    /**
     * Sets the value of the orderRefID property.
     */
    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    /**
     * Gets the value of the paxRefID property.
     */
    public String getPaxRefID() {
        return paxRefID;
    }

    /**
     * Sets the value of the paxRefID property.
     */
    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    /**
     * Gets the value of the type property.
     */
    public RemarkTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(RemarkTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the text property.
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     */
    public void setText(String value) {
        this.text = value;
    }

}
