/*
 * Holds payment conditions: the deposite flag, the depositeAmount and a list of payment items
 * typed only as BaseIdentity, so any subclass of it can be stored. toXML and fromXML handle the
 * BaseIdentity data first, then these three fields under children named like the fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * PaymentConditions
 */
public class PaymentConditions extends BaseIdentity {

    private static final long serialVersionUID = 65797460517203122L;

    private boolean deposite;
    /**
     * Kept as BigDecimal and written with writeObject; nothing here ties it to the deposite flag,
     * so an amount can be set while the flag is false.
     */
    private BigDecimal depositeAmount;
    private final List<BaseIdentity> paymentItems = new ArrayList<>();

    public PaymentConditions() {
        super();
    }

    public PaymentConditions(String uid) {
        super(uid);
    }

    public boolean isDeposite() {
        return deposite;
    }

    public void setDeposite(boolean value) {
        deposite = value;
    }

    public BigDecimal getDepositeAmount() {
        return depositeAmount;
    }

    public void setDepositeAmount(BigDecimal value) {
        depositeAmount = value;
    }

    public List<BaseIdentity> getPaymentItems() {
        return paymentItems;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "deposite", deposite);
        XHelper.writeObject(elm, "depositeAmount", depositeAmount);
        XHelper.writeCollection(elm, "paymentItems", paymentItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        deposite = XHelper.readBoolean(elm, "deposite", false);
        depositeAmount = XHelper.readObject(elm, "depositeAmount");
        // Clearing first makes fromXML replace, not append to, the items, while the list instance
        // is kept for existing references.
        paymentItems.clear();
        paymentItems.addAll(XHelper.<BaseIdentity>readCollection(elm, "paymentItems"));
    }
}
