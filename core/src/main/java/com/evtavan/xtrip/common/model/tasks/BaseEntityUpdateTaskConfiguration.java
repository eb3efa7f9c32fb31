/*
 * Holds a set of type names, a date, two integer counts and three flags for tasks that walk
 * entities. Each value is written to XML under its field name and read back with defaults of zero
 * and false. The type set is final and changed only through the live set that getTypeList returns.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Settings shared by the tasks that walk the entities of the logical storage in date windows.
 */
public class BaseEntityUpdateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -944028878853390948L;

    /**
     * LinkedHashSet keeps type names in insertion order and drops duplicates.
     */
    private final Set<String> typeList = new LinkedHashSet<>();
    private Date date;
    private int hours;
    private int threadCount;
    private boolean stopOnError;
    private boolean usedCreateDate;
    private boolean descOrder;

    public BaseEntityUpdateTaskConfiguration() {
        super();
    }

    public BaseEntityUpdateTaskConfiguration(String uid) {
        super(uid);
    }

    /**
     * Returns the live set; callers add or remove type names on it directly, since there is no
     * setter.
     */
    public Set<String> getTypeList() {
        return typeList;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int value) {
        hours = value;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int value) {
        threadCount = value;
    }

    public boolean isStopOnError() {
        return stopOnError;
    }

    public void setStopOnError(boolean value) {
        stopOnError = value;
    }

    public boolean isUsedCreateDate() {
        return usedCreateDate;
    }

    public void setUsedCreateDate(boolean value) {
        usedCreateDate = value;
    }

    public boolean isDescOrder() {
        return descOrder;
    }

    public void setDescOrder(boolean value) {
        descOrder = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "typeList", typeList);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeInt(elm, "hours", hours);
        XHelper.writeInt(elm, "threadCount", threadCount);
        XHelper.writeBoolean(elm, "stopOnError", stopOnError);
        XHelper.writeBoolean(elm, "usedCreateDate", usedCreateDate);
        XHelper.writeBoolean(elm, "descOrder", descOrder);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes reading into a reused object replace the type list rather than
        // merge with old entries.
        typeList.clear();
        typeList.addAll(XHelper.<String>readCollection(elm, "typeList"));
        date = XHelper.readDate(elm, "date");
        // Missing integers read as 0, and missing flags on the following lines read as false.
        hours = XHelper.readInt(elm, "hours", 0);
        threadCount = XHelper.readInt(elm, "threadCount", 0);
        stopOnError = XHelper.readBoolean(elm, "stopOnError", false);
        usedCreateDate = XHelper.readBoolean(elm, "usedCreateDate", false);
        descOrder = XHelper.readBoolean(elm, "descOrder", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Copies through XCloneModelHelper alone, without calling super.copyFrom, so the base
        // fields rely on that helper as well.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
