/*
 * Keeps an amount either as a Money value or as a percentage rate, and writes both to XML as
 * nested objects. Neither value is required.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * An amount given as money or as a rate in percent (e.g. a cancellation penalty of 100%).
 */
public class RateMoney extends BaseIdentity {

    private static final long serialVersionUID = 1L;
    private Money money;
    /**
     * Percentage as a plain number, for example 100.0; null when unset.
     */
    private Double rate;

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money value) {
        money = value;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    @Override
    public String toString() {
        // Money wins when both are set. With only a rate of 100.0 this gives "100.0%", and with
        // neither value it gives an empty string.
        return money != null ? money.toString() : rate != null ? rate + "%" : "";
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "money", money);
        XHelper.writeObject(elm, "rate", rate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        money = XHelper.readObject(elm, "money");
        rate = XHelper.readObject(elm, "rate");
    }
}
