package com.evtavan.xtrip.common.util;

import java.io.Serializable;
import java.util.Date;

/**
 * A period between two dates; a null bound is open.
 */
public class DateInterval implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Dates are stored as given and not copied, so later changes to a passed Date show here.
     */
    private Date begin;
    private Date end;

    public DateInterval() {
    }

    public DateInterval(Date begin, Date end) {
        this.begin = begin;
        this.end = end;
    }

    public Date getBeginDate() {
        return begin;
    }

    public void setBeginDate(Date value) {
        begin = value;
    }

    public Date getEndDate() {
        return end;
    }

    public void setEndDate(Date value) {
        end = value;
    }

    /**
     * The length of the period in the units of the calendar field (e.g. Calendar.HOUR_OF_DAY).
     */
    public long getDuration(int field) {
        // field is a java.util.Calendar field constant, and both bounds go to MiscUtil.getDuration
        // unchanged, null or not.
        return MiscUtil.getDuration(begin, end, field);
    }
}
