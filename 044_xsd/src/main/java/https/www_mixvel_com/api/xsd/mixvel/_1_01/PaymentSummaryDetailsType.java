/*
 * Pairs a payment amount with its method for XML binding. JAXB sets both fields directly and
 * writes Amount before the method element, as propOrder lists them.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentSummaryDetailsType", propOrder = {
    "amount",
    "paymentProcessingDetailsPaymentMethod"
})
public class PaymentSummaryDetailsType {

    // Both elements are marked required, but neither setter rejects null, so callers must fill
    // both before marshalling a document that is meant to validate.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;

    @XmlElement(name = "PaymentProcessingDetailsPaymentMethod", required = true)
    protected PaymentProcessingDetailsPaymentMethodType paymentProcessingDetailsPaymentMethod;

    public AmountType getAmount() {
        return amount;
    }

    public void setAmount(AmountType value) {
        this.amount = value;
    }

    public PaymentProcessingDetailsPaymentMethodType getPaymentProcessingDetailsPaymentMethod() {
        return paymentProcessingDetailsPaymentMethod;
    }

    public void setPaymentProcessingDetailsPaymentMethod(PaymentProcessingDetailsPaymentMethodType value) {
        this.paymentProcessingDetailsPaymentMethod = value;
    }

}
