/*
 * Holds the settings for comparing a primary and a secondary storage, given by uid, across a set
 * of type names, a date and an hour count, plus thread count, result limit and three flags. toXML
 * writes the base entity data and then every field under a key equal to its name; fromXML reads
 * those keys back in the same order, so both methods must keep the same key strings. Ints and
 * booleans are read with 0 or false as the extra argument, the same values a new instance starts
 * with. Copying is delegated to XCloneModelHelper.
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
 * FindDifferentsTaskConfiguration
 */
public class FindDifferentsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 45991177141298819L;

    /**
     * Plain Strings; the class neither validates them nor checks that the two uids differ.
     */
    private String primaryStorageUid;
    private String secondaryStorageUid;
    /**
     * Final LinkedHashSet: order of insertion is kept and duplicates collapse, so "X", "Y", "X"
     * becomes X then Y.
     */
    private final Set<String> typeList = new LinkedHashSet<>();
    private Date date;
    /**
     * Stored separately from date; nothing here combines the two or bounds the hour count.
     */
    private int hours;
    private int threadCount;
    private int maxResultCount;
    /**
     * No rule here ties this flag to maxResultCount; both are simply stored and serialized.
     */
    private boolean searchOverMax;
    private boolean stopOnError;
    private boolean usedCreateDate;

    public FindDifferentsTaskConfiguration() {
        super();
    }

    public FindDifferentsTaskConfiguration(String uid) {
        super(uid);
    }

    public String getPrimaryStorageUid() {
        return primaryStorageUid;
    }

    public void setPrimaryStorageUid(String value) {
        primaryStorageUid = value;
    }

    public String getSecondaryStorageUid() {
        return secondaryStorageUid;
    }

    public void setSecondaryStorageUid(String value) {
        secondaryStorageUid = value;
    }

    /**
     * Returns the live set, so callers fill it in place; the set being final explains the missing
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

    public int getMaxResultCount() {
        return maxResultCount;
    }

    public void setMaxResultCount(int value) {
        maxResultCount = value;
    }

    public boolean isSearchOverMax() {
        return searchOverMax;
    }

    public void setSearchOverMax(boolean value) {
        searchOverMax = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "primaryStorageUid", primaryStorageUid);
        XHelper.writeString(elm, "secondaryStorageUid", secondaryStorageUid);
        XHelper.writeCollection(elm, "typeList", typeList);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeInt(elm, "hours", hours);
        XHelper.writeInt(elm, "threadCount", threadCount);
        XHelper.writeInt(elm, "maxResultCount", maxResultCount);
        XHelper.writeBoolean(elm, "searchOverMax", searchOverMax);
        XHelper.writeBoolean(elm, "stopOnError", stopOnError);
        XHelper.writeBoolean(elm, "usedCreateDate", usedCreateDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        primaryStorageUid = XHelper.readString(elm, "primaryStorageUid");
        secondaryStorageUid = XHelper.readString(elm, "secondaryStorageUid");
        // Because the set is final and reused, it must be cleared before refilling, or entries
        // from a previous state would survive the read.
        typeList.clear();
        typeList.addAll(XHelper.<String>readCollection(elm, "typeList"));
        date = XHelper.readDate(elm, "date");
        // Each 0 or false argument in these reads equals the field's value on a new instance.
        hours = XHelper.readInt(elm, "hours", 0);
        threadCount = XHelper.readInt(elm, "threadCount", 0);
        maxResultCount = XHelper.readInt(elm, "maxResultCount", 0);
        searchOverMax = XHelper.readBoolean(elm, "searchOverMax", false);
        stopOnError = XHelper.readBoolean(elm, "stopOnError", false);
        usedCreateDate = XHelper.readBoolean(elm, "usedCreateDate", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates entirely to XCloneModelHelper with the same arguments and skips the base
        // copyFrom.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }

    /**
     * Marks the database properties in the list of the types to process.
     */
    public static class DBPropertiesType {
    }
}
