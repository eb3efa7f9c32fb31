/*
 * Holds one PaymentItemsList beside the identity fields of BaseIdentity and moves it to and from
 * XML under the key paymentItems, after the inherited fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What the desktop client shows beside a payment document: its payment items.
 */
public class PaymentDocumentUIData extends BaseIdentity {

    private static final long serialVersionUID = 686222521297466766L;

    private PaymentItemsList paymentItems;

    public PaymentItemsList getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(PaymentItemsList value) {
        paymentItems = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "paymentItems", paymentItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The read key must stay equal to the one written in toXML; the field takes whatever
        // readObject returns, with no default applied here.
        paymentItems = XHelper.readObject(elm, "paymentItems");
    }
}
