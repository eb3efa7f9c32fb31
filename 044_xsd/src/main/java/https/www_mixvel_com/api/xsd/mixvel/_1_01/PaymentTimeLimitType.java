/*
 * Holds the single payment deadline for a JAXB-bound PaymentTimeLimitType element; with field
 * access JAXB reads and writes the field directly, while the getter and setter give other code
 * plain access to the same value.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PaymentTimeLimitType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTimeLimitType", propOrder = {
    "paymentTimeLimitDateTime"
})
public class PaymentTimeLimitType {

    // required = true only marks the element as mandatory in the schema; the field stays null
    // until it is set or unmarshalled.
    @XmlElement(name = "PaymentTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar paymentTimeLimitDateTime;

    /**
     * Gets the value of the paymentTimeLimitDateTime property.
     */
    public XMLGregorianCalendar getPaymentTimeLimitDateTime() {
        return paymentTimeLimitDateTime;
    }

    /**
     * Sets the value of the paymentTimeLimitDateTime property.
     */
    public void setPaymentTimeLimitDateTime(XMLGregorianCalendar value) {
        this.paymentTimeLimitDateTime = value;
    }

}
