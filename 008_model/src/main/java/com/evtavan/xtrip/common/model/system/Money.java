/*
 * Amount as a BigDecimal plus a currency string, serialized after the BaseIdentity fields under
 * the matching keys value and currency in both toXML and fromXML.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Amount of money in a currency.
 */
public class Money extends BaseIdentity {

    private static final long serialVersionUID = 3356420984730160218L;

    private BigDecimal value;
    private String currency;

    public Money() {
        super();
    }

    public Money(String uid) {
        super(uid);
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "currency", currency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        value = XHelper.readObject(elm, "value");
        currency = XHelper.readObject(elm, "currency");
    }

    @Override
    public String toString() {
        // Value then currency, so 12.50 and EUR give 12.50 EUR; an unset field prints as null.
        return value + " " + currency;
    }
}
