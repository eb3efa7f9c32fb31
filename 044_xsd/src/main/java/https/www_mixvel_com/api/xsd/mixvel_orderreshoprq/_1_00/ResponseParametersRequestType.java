/*
 * Extends the shared 1_01 response parameters with two request-specific elements, a pricing
 * parameter and a reason code. JAXB marshals the inherited elements first, then PricingParameter
 * and ReasonCode in propOrder.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRequestType", propOrder = {
        "pricingParameter",
        "reasonCode"
})
public class ResponseParametersRequestType
        extends https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType {

    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;
    // The Voluntary default fills only a ReasonCode element that is present but empty on read; a
    // missing element leaves the field null.
    @XmlElement(name = "ReasonCode", defaultValue = "Voluntary")
    protected ReasonCodeType reasonCode;

    public PricingParameterType getPricingParameter() {
        return pricingParameter;
    }

    public void setPricingParameter(PricingParameterType value) {
        this.pricingParameter = value;
    }

    public ReasonCodeType getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(ReasonCodeType value) {
        this.reasonCode = value;
    }

}
