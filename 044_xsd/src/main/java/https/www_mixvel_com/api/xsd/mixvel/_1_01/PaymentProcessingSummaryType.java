/*
 * Binds one processed payment to XML. JAXB reads and writes the protected fields directly because
 * access is by field, and the getters and setters only read or replace them without checks.
 * Elements are written in propOrder sequence, from Amount first to PaxRefID last, so reordering
 * that list changes the XML layout. Only PaymentID and PaymentProcessingDetailsPaymentMethod are
 * marked required. Every other field may stay null, and a null field's element is left out when
 * the object is marshalled.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentProcessingSummaryType", propOrder = {
    "amount",
    "contactInfoRefID",
    "paymentID",
    "paymentStatusCode",
    "paymentProcessingDetailsPaymentMethod",
    "surchargeAmount",
    "paxRefID"
})
public class PaymentProcessingSummaryType {

    @XmlElement(name = "Amount")
    protected AmountType amount;
    
    // CollapsedStringAdapter collapses whitespace on unmarshal: leading and trailing spaces are
    // dropped and inner runs become one space, so " CI1 " arrives as "CI1".
    @XmlElement(name = "ContactInfoRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String contactInfoRefID;

    // Required in the mapping, yet setPaymentID accepts null. It gets the same token collapsing as
    // ContactInfoRefID.
    @XmlElement(name = "PaymentID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paymentID;

    // The element text must match one of the enum's nine constant names exactly, case included.
    @XmlElement(name = "PaymentStatusCode")
    protected PaymentStatusCodeType paymentStatusCode;

    @XmlElement(name = "PaymentProcessingDetailsPaymentMethod", required = true)
    protected PaymentProcessingDetailsPaymentMethodType paymentProcessingDetailsPaymentMethod;
    
    // Uses the same AmountType as Amount but is a separate optional element, so it can be null
    // while amount is set.
    @XmlElement(name = "SurchargeAmount")
    protected AmountType surchargeAmount;

    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;

    public AmountType getAmount() {
        return amount;
    }

    public void setAmount(AmountType value) {
        this.amount = value;
    }

    public String getContactInfoRefID() {
        return contactInfoRefID;
    }

    public void setContactInfoRefID(String value) {
        this.contactInfoRefID = value;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String value) {
        this.paymentID = value;
    }

    public PaymentStatusCodeType getPaymentStatusCode() {
        return paymentStatusCode;
    }

    public void setPaymentStatusCode(PaymentStatusCodeType value) {
        this.paymentStatusCode = value;
    }

    public PaymentProcessingDetailsPaymentMethodType getPaymentProcessingDetailsPaymentMethod() {
        return paymentProcessingDetailsPaymentMethod;
    }

    public void setPaymentProcessingDetailsPaymentMethod(PaymentProcessingDetailsPaymentMethodType value) {
        this.paymentProcessingDetailsPaymentMethod = value;
    }

    public AmountType getSurchargeAmount() {
        return surchargeAmount;
    }

    public void setSurchargeAmount(AmountType value) {
        this.surchargeAmount = value;
    }

    public String getPaxRefID() {
        return paxRefID;
    }

    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

}
