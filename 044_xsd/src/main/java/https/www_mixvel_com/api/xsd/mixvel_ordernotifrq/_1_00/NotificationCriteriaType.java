package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * ChangeDateTime is written first, then Source, then ReasonCode, as set by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationCriteriaType", propOrder = {
    "changeDateTime",
    "source",
    "reasonCode"
})
public class NotificationCriteriaType {

    // Required in the schema, yet the field is null until set, so callers reading it after
    // unmarshalling should still check for null.
    @XmlElement(name = "ChangeDateTime", required = true)
    protected ChangeDateTime changeDateTime;
    @XmlElement(name = "Source")
    protected SourceTypeEnum source;
    // CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to one
    // space, so "  A   B " is read as "A B".
    @XmlElement(name = "ReasonCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String reasonCode;

    /**

     * @return
     *     possible object is
     *     {@link NotificationCriteriaType.ChangeDateTime }
     *
     */
    public ChangeDateTime getChangeDateTime() {
        return changeDateTime;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link NotificationCriteriaType.ChangeDateTime }
     *
     */
    public void setChangeDateTime(ChangeDateTime value) {
        this.changeDateTime = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link SourceTypeEnum }
     *
     */
    public SourceTypeEnum getSource() {
        return source;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link SourceTypeEnum }
     *
     */
    public void setSource(SourceTypeEnum value) {
        this.source = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReasonCode() {
        return reasonCode;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReasonCode(String value) {
        this.reasonCode = value;
    }

    /**

     <p>Java class for anonymous complex type.

     <p>The following schema fragment specifies the expected content contained within this class.

     <pre>
     &lt;complexType&gt;
     &lt;complexContent&gt;
     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     &lt;sequence&gt;
     &lt;element name="FromDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
     &lt;element name="ToDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
     &lt;/sequence&gt;
     &lt;/restriction&gt;
     &lt;/complexContent&gt;
     &lt;/complexType&gt;
     </pre>


     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "fromDateTime",
        "toDateTime"
    })
    public static class ChangeDateTime {

        // Both bounds are required; XMLGregorianCalendar keeps whatever timezone the input
        // carried, or none if it had none.
        @XmlElement(name = "FromDateTime", required = true)
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar fromDateTime;
        // No check here that ToDateTime is not earlier than FromDateTime; the setters accept any
        // pair.
        @XmlElement(name = "ToDateTime", required = true)
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar toDateTime;

        /**

         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getFromDateTime() {
            return fromDateTime;
        }

        /**

         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public void setFromDateTime(XMLGregorianCalendar value) {
            this.fromDateTime = value;
        }

        /**

         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getToDateTime() {
            return toDateTime;
        }

        /**

         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public void setToDateTime(XMLGregorianCalendar value) {
            this.toDateTime = value;
        }

    }

}
