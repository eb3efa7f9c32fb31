package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for MixvelMessageInfoCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelMessageInfoCType")
public class MixvelMessageInfoCType {

    /**
     * MessageId and TimeSent are required attributes; null values are simply omitted when written.
     */
    @XmlAttribute(name = "MessageId", required = true)
    protected String messageId;
    @XmlAttribute(name = "ReplyTo")
    protected String replyTo;
    @XmlAttribute(name = "OriginalRequestId")
    protected String originalRequestId;
    /**
     * Schema type unsignedShort allows 0 to 65535; Integer holds wider values, so keeping within
     * range is up to the caller.
     */
    @XmlAttribute(name = "Sequence")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer sequence;
    /**
     * XMLGregorianCalendar keeps the time zone exactly as sent, or none if the text had none.
     */
    @XmlAttribute(name = "TimeSent", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeSent;

    /**
     * Gets the value of the messageId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Sets the value of the messageId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessageId(final String value) {
        this.messageId = value;
    }

    /**
     * Gets the value of the replyTo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReplyTo() {
        return replyTo;
    }

    /**
     * Sets the value of the replyTo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReplyTo(final String value) {
        this.replyTo = value;
    }

    /**
     * Gets the value of the originalRequestId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOriginalRequestId() {
        return originalRequestId;
    }

    /**
     * Sets the value of the originalRequestId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOriginalRequestId(final String value) {
        this.originalRequestId = value;
    }

    /**
     * Gets the value of the sequence property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setSequence(final Integer value) {
        this.sequence = value;
    }

    /**
     * Gets the value of the timeSent property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTimeSent() {
        return timeSent;
    }

    /**
     * Sets the value of the timeSent property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setTimeSent(final XMLGregorianCalendar value) {
        this.timeSent = value;
    }

}
