/*
 * Describes one working period as a list of day numbers and a begin and end hour. As a
 * BaseIdentity it writes itself to XML and reads itself back, calling the BaseIdentity version
 * first in both directions. LongRunningTasksSettings holds a list of these periods.
 */
package com.evtavan.xtrip.common.model.system.lrt;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Working period.
 */
public class WorkingPeriod extends BaseIdentity {

    private static final long serialVersionUID = 813036241339715879L;

    /**
     * A live list of day numbers, returned by getDaysOfWeek and edited in place; it has no setter.
     */
    private final List<Integer> daysOfWeek = new ArrayList<>();
    private int beginHour;
    private int endHour;

    public List<Integer> getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int value) {
        beginHour = value;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int value) {
        endHour = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "daysOfWeek", daysOfWeek);
        XHelper.writeInt(elm, "beginHour", beginHour);
        XHelper.writeInt(elm, "endHour", endHour);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The days are emptied before reading so that a reused instance does not keep old ones; a
        // null read leaves the list empty, and both hours pass 0 as their readInt default.
        daysOfWeek.clear();
        List<Integer> daysOfWeekValue = XHelper.readCollection(elm, "daysOfWeek");
        if (daysOfWeekValue != null) {
            daysOfWeek.addAll(daysOfWeekValue);
        }
        beginHour = XHelper.readInt(elm, "beginHour", 0);
        endHour = XHelper.readInt(elm, "endHour", 0);
    }
}
