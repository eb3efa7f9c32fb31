/*
 * Pairs one value of a profile attribute with the date from which it applies;
 * HistoricalValueHelper chooses among a list of these by date. The DOM form writes the
 * BaseIdentity fields first and then adds date and value, and fromXML reads them back in the same
 * order.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A value of a profile attribute in force from the given date on.
 */
public class HistoricalValue<T> extends BaseIdentity {

    private static final long serialVersionUID = -2754196713080921745L;

    private Date date;
    private T value;

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
        value = XHelper.readObject(elm, "value");
    }
}
