/*
 * Body of the cancel request. It pairs the required order reference with an optional refund offer,
 * and JAXB writes MixOrder before RefundOffer.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "mixOrder",
    "refundOffer"
})
public class RequestType {

    // Required by the schema. It carries the order identifier and its per-order entries.
    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderReturnSeatRefType mixOrder;
    // Optional. When it is null, no RefundOffer element is written.
    @XmlElement(name = "RefundOffer")
    protected RefundOfferType refundOffer;

    
    public MixOrderReturnSeatRefType getMixOrder() {
        return mixOrder;
    }

    
    public void setMixOrder(MixOrderReturnSeatRefType value) {
        this.mixOrder = value;
    }

    
    public RefundOfferType getRefundOffer() {
        return refundOffer;
    }

    
    public void setRefundOffer(RefundOfferType value) {
        this.refundOffer = value;
    }

}
