package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaymentSupportedMethodType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentSupportedMethodType", propOrder = {
    "paymentTypeCode"
})
public class PaymentSupportedMethodType {

    // Written using the PaymentTypeEnum mapping. Required by the schema, but a null code is not
    // rejected by this class.
    @XmlElement(name = "PaymentTypeCode", required = true)
    protected PaymentTypeEnum paymentTypeCode;

    /**
     * Gets the value of the paymentTypeCode property.
     */
    public PaymentTypeEnum getPaymentTypeCode() {
        return paymentTypeCode;
    }

    /**
     * Sets the value of the paymentTypeCode property.
     */
    public void setPaymentTypeCode(PaymentTypeEnum value) {
        this.paymentTypeCode = value;
    }

}
