/*
 * Describes one payment: a Money amount, a PaymentType and a list of nested references to Fop
 * entries inside booking files. All three are written to an XML element and read back from it
 * after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Payment item.
 */
public class PaymentItem extends BaseIdentity {

    private static final long serialVersionUID = -1299227846849022401L;

    private Money amount;
    private PaymentType paymentType;
    /**
     * The list is final and getFops hands out the live instance, so callers add or remove
     * references in place instead of replacing the list.
     */
    private final List<NestedEntityReference<BookingFile, Fop>> fops = new ArrayList<>();

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public List<NestedEntityReference<BookingFile, Fop>> getFops() {
        return fops;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeEnum(elm, "paymentType", paymentType);
        XHelper.writeCollection(elm, "fops", fops);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        amount = XHelper.readObject(elm, "amount");
        paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
        // Clearing first makes a repeated read replace the entries, not append to them; when the
        // fops collection is absent the list stays empty rather than null.
        fops.clear();
        List<NestedEntityReference<BookingFile, Fop>> fopsValue = XHelper.readCollection(elm, "fops");
        if (fopsValue != null) {
            fops.addAll(fopsValue);
        }
    }
}
