/*
 * Pairs one form of payment with the payment type chosen for it and carries the pair through XML.
 * toXML lets the base identity write its own data first, then writes the two parts under the names
 * "fop" and "paymentType". fromXML reads the base data and then the two parts back under the same
 * names.
 */
package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The payment type a form of payment of an exchanged product takes, as the desktop client maps it.
 */
public class ExchangePaymentTypeWrapper extends BaseIdentity {

    private static final long serialVersionUID = 276473655563948307L;

    /**
     * Refers to the form of payment by its uid only, through a FopItem.
     */
    private FopItem fop;
    private PaymentType paymentType;

    public FopItem getFop() {
        return fop;
    }

    public void setFop(FopItem value) {
        fop = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    /**
     * These element names must match the ones fromXML reads, or a saved pair reads back with parts
     * missing.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fop", fop);
        XHelper.writeObject(elm, "paymentType", paymentType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fop = XHelper.readObject(elm, "fop");
        paymentType = XHelper.readObject(elm, "paymentType");
    }
}
