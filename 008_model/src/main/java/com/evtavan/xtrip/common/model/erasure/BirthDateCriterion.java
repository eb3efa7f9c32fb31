/*
 * Erasure search criterion that matches by a birth date held as a java.util.Date. The date is
 * stored in XML after the type and primary flag from the criterion base.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Erasure search by birth date.
 */
public class BirthDateCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 568914512549304854L;

    /**
     * A Date also holds a time of day, and this class does not strip it.
     */
    private Date day;

    public BirthDateCriterion() {
        super();
    }

    public BirthDateCriterion(String uid) {
        super(uid);
    }

    public Date getDay() {
        return day;
    }

    public void setDay(Date value) {
        day = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "day", day);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        day = XHelper.readObject(elm, "day");
    }
}
