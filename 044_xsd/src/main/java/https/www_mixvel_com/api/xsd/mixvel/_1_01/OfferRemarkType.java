package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p/>
 * Java class for OfferRemarkType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferRemarkType", propOrder = {
    "paxSegmentRefID",
    "paxRefID",
    "remarkID",
    "type",
    "text",
    "statusCode"
})
public class OfferRemarkType {

    // All string IDs here are tokens, so surrounding whitespace is dropped and inner runs become
    // one space.
    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;
    @XmlElement(name = "RemarkID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String remarkID;
    // Type is the only required element of a remark, though JAXB still leaves it null if the XML
    // omits it.
    @XmlElement(name = "Type", required = true)
    protected RemarkTypeEnum type;
    // Text is also a collapsed token, so line breaks and repeated spaces in remark text are lost
    // when read.
    @XmlElement(name = "Text")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;
    // StatusCode is a free token, not an enum, so any value passes through unchecked.
    @XmlElement(name = "StatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String statusCode;

    /**
     * Gets the value of the paxSegmentRefID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    /**
     * Gets the value of the paxRefID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPaxRefID() {
        return paxRefID;
    }

    /**
     * Sets the value of the paxRefID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    /**
     * Gets the value of the remarkID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRemarkID() {
        return remarkID;
    }

    /**
     * Sets the value of the remarkID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRemarkID(String value) {
        this.remarkID = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link RemarkTypeEnum }
     *
     */
    public RemarkTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link RemarkTypeEnum }
     *
     */
    public void setType(RemarkTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the statusCode property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStatusCode(String value) {
        this.statusCode = value;
    }

}
