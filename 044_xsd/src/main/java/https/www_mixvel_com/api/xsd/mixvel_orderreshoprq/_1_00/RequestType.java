/*
 * Holds the body of the reshop request: a required MixOrder reference, optional response
 * parameters, a required UpdateOrder describing the change, and optional payment functions typed
 * in the shared 1_01 package. It is reached from MixvelOrderReshopRQ.getRequest. Its children are
 * marshalled in propOrder: MixOrder, ResponseParameters, UpdateOrder, then PaymentFunctions.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentFunctionsCreateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
        "mixOrder",
        "responseParameters",
        "updateOrder",
        "paymentFunctions"
})
public class RequestType {

    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderReshopRefType mixOrder;
    // This type resolves to this package's ResponseParametersRequestType, the subclass that adds
    // pricing and a reason code, not the 1_01 base class that has the same simple name.
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRequestType responseParameters;
    // Required, like MixOrder; the setters accept null, so nothing in this class enforces it
    // before marshalling.
    @XmlElement(name = "UpdateOrder", required = true)
    protected UpdateOrderType updateOrder;
    @XmlElement(name = "PaymentFunctions")
    protected PaymentFunctionsCreateType paymentFunctions;

    public MixOrderReshopRefType getMixOrder() {
        return mixOrder;
    }

    public void setMixOrder(MixOrderReshopRefType value) {
        this.mixOrder = value;
    }

    public ResponseParametersRequestType getResponseParameters() {
        return responseParameters;
    }

    public void setResponseParameters(ResponseParametersRequestType value) {
        this.responseParameters = value;
    }

    public UpdateOrderType getUpdateOrder() {
        return updateOrder;
    }

    public void setUpdateOrder(UpdateOrderType value) {
        this.updateOrder = value;
    }

    public PaymentFunctionsCreateType getPaymentFunctions() {
        return paymentFunctions;
    }

    public void setPaymentFunctions(PaymentFunctionsCreateType value) {
        this.paymentFunctions = value;
    }

}
