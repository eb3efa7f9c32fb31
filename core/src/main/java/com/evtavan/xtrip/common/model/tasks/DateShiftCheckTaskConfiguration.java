/*
 * Keeps a date range and a text value of ignored users for a check task, and writes them to and
 * reads them from an XML element after the base entity data. Each field uses a type-specific
 * XHelper call under a matching key: writeDate and readDate for the two dates, writeString and
 * readString for the text. Copying is delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * DateShiftCheckTaskConfiguration
 */
public class DateShiftCheckTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 796744149709748395L;

    /**
     * The setters store the given Date objects by reference, so a caller that later changes such a
     * Date also changes this configuration.
     */
    private Date startDate;
    private Date stopDate;
    /**
     * Held as a single String; this class does no parsing or splitting of it.
     */
    private String ignoredUsers;

    public DateShiftCheckTaskConfiguration() {
        super();
    }

    public DateShiftCheckTaskConfiguration(String uid) {
        super(uid);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getStopDate() {
        return stopDate;
    }

    public void setStopDate(Date value) {
        stopDate = value;
    }

    public String getIgnoredUsers() {
        return ignoredUsers;
    }

    public void setIgnoredUsers(String value) {
        ignoredUsers = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "stopDate", stopDate);
        XHelper.writeString(elm, "ignoredUsers", ignoredUsers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        startDate = XHelper.readDate(elm, "startDate");
        stopDate = XHelper.readDate(elm, "stopDate");
        ignoredUsers = XHelper.readString(elm, "ignoredUsers");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
