/*
 * A debug record of one vendor commission: the contract caption, the rule number, the rate and the
 * resulting amount, serialized after the base identity's data. Each value is stored as given, and
 * nothing here derives the amount from the rate.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Vendor commission that a contract rule gave a flight, kept for the tracing.
 */
public class VendorCommissionDebugItem extends BaseIdentity {

    private static final long serialVersionUID = 226721326873614832L;

    private String contractCaption;
    /**
     * ruleNumber uses the int helpers and reads as 0 when its element is missing.
     */
    private int ruleNumber;
    private double rate;
    private Money amount;

    public String getContractCaption() {
        return contractCaption;
    }

    public void setContractCaption(String value) {
        contractCaption = value;
    }

    public int getRuleNumber() {
        return ruleNumber;
    }

    public void setRuleNumber(int value) {
        ruleNumber = value;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double value) {
        rate = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "contractCaption", contractCaption);
        XHelper.writeInt(elm, "ruleNumber", ruleNumber);
        // rate is a primitive double passed to writeObject, so it is boxed to a Double here, and
        // fromXML unboxes the object it reads back.
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contractCaption = XHelper.readObject(elm, "contractCaption");
        ruleNumber = XHelper.readInt(elm, "ruleNumber", 0);
        rate = XHelper.readObject(elm, "rate");
        amount = XHelper.readObject(elm, "amount");
    }
}
