/*
 * Holds two switches and a payment type for one form-of-payment entry, and writes them to and
 * reads them from named child values of an XML element after the base class's identity data. Both
 * flags read back as false when their element is absent, because fromXML passes false as the
 * default.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Payment created for a form of payment.
 */
public class FopPaymentInfo extends BaseIdentity {

    private static final long serialVersionUID = -334017987717007518L;

    private boolean createPaymentDate;
    private boolean createPaymentTransaction;
    private PaymentType paymentType;

    public FopPaymentInfo() {
        super();
    }

    public FopPaymentInfo(String uid) {
        super(uid);
    }

    public boolean isCreatePaymentDate() {
        return createPaymentDate;
    }

    public void setCreatePaymentDate(boolean value) {
        createPaymentDate = value;
    }

    public boolean isCreatePaymentTransaction() {
        return createPaymentTransaction;
    }

    public void setCreatePaymentTransaction(boolean value) {
        createPaymentTransaction = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes first and fromXML reads in the same order. The element names here
        // must match the ones fromXML looks up, or a round trip loses the value.
        super.toXML(elm);
        XHelper.writeBoolean(elm, "createPaymentDate", createPaymentDate);
        XHelper.writeBoolean(elm, "createPaymentTransaction", createPaymentTransaction);
        XHelper.writeEnum(elm, "paymentType", paymentType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        createPaymentDate = XHelper.readBoolean(elm, "createPaymentDate", false);
        createPaymentTransaction = XHelper.readBoolean(elm, "createPaymentTransaction", false);
        paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
    }
}
