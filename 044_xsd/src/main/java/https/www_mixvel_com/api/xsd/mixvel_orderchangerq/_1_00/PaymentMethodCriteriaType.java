package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentTypeEnum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaymentMethodCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMethodCriteriaType", propOrder = {
    "paymentTypeCode"
})
public class PaymentMethodCriteriaType {

    // Marked required, yet the setter accepts null and nothing in this class enforces it. Only
    // codes defined by PaymentTypeEnum can be held.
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
