package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What a reservation is ticketed with beside its own data: the approval code of the payment by
 * card, given by hand, that makes the ticket be paid with that card.
 */
public class ReservationAdditionalInfo extends BaseIdentity {

    /**
     * The explicit serialVersionUID lets older serialized forms still load when a field is added;
     * the new field is then left null.
     */
    private static final long serialVersionUID = 6630845310583326601L;

    private String paymentApprovalCode;

    public String getPaymentApprovalCode() {
        return paymentApprovalCode;
    }

    public void setPaymentApprovalCode(String value) {
        paymentApprovalCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base fields come first. The approval code is written under the same element name that
        // fromXML reads, so renaming either side loses the value on a round trip.
        super.toXML(elm);
        XHelper.writeString(elm, "paymentApprovalCode", paymentApprovalCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        paymentApprovalCode = XHelper.readString(elm, "paymentApprovalCode");
    }
}
