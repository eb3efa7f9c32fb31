/*
 * Holds the settings of a repair between a primary and a secondary storage and maps them to and
 * from a DOM element: two storage uids, a set of type names, a date with an hour count, a thread
 * count and seven flags. toXML and fromXML use the same key and the same order for each field.
 * Missing numbers read as 0 and missing flags as false. The type set is final and is edited only
 * through getTypeList. An empty nested DBPropertiesType class is declared alongside.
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
 * RepairSecondaryStorageTaskConfiguration
 */
public class RepairSecondaryStorageTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 441112730814441700L;

    /**
     * Both storage uids are plain strings; nothing here checks that they are set or that they
     * differ.
     */
    private String primaryStorageUid;
    private String secondaryStorageUid;
    /**
     * LinkedHashSet keeps type names in insertion order and stores a repeated name once.
     */
    private final Set<String> typeList = new LinkedHashSet<>();
    private Date date;
    private int hours;
    private int threadCount;
    private boolean stopOnError;
    private boolean usedCreateDate;
    /**
     * The pass flags are independent booleans, and nothing here ties secondPass or rightSecondPass
     * to firstPass, so any combination round-trips through XML.
     */
    private boolean firstPass;
    private boolean secondPass;
    private boolean rightSecondPass;
    private boolean ignoreIndex;
    private boolean moveIdfsIndexes;

    public RepairSecondaryStorageTaskConfiguration() {
        super();
    }

    public RepairSecondaryStorageTaskConfiguration(String uid) {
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
     * Returns the live set, not a copy; what callers add here is what toXML writes.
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

    public boolean isFirstPass() {
        return firstPass;
    }

    public void setFirstPass(boolean value) {
        firstPass = value;
    }

    public boolean isSecondPass() {
        return secondPass;
    }

    public void setSecondPass(boolean value) {
        secondPass = value;
    }

    public boolean isRightSecondPass() {
        return rightSecondPass;
    }

    public void setRightSecondPass(boolean value) {
        rightSecondPass = value;
    }

    public boolean isIgnoreIndex() {
        return ignoreIndex;
    }

    public void setIgnoreIndex(boolean value) {
        ignoreIndex = value;
    }

    public boolean isMoveIdfsIndexes() {
        return moveIdfsIndexes;
    }

    public void setMoveIdfsIndexes(boolean value) {
        moveIdfsIndexes = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "primaryStorageUid", primaryStorageUid);
        XHelper.writeString(elm, "secondaryStorageUid", secondaryStorageUid);
        // writeCollection receives the types in the set's insertion order.
        XHelper.writeCollection(elm, "typeList", typeList);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeInt(elm, "hours", hours);
        XHelper.writeInt(elm, "threadCount", threadCount);
        XHelper.writeBoolean(elm, "stopOnError", stopOnError);
        XHelper.writeBoolean(elm, "usedCreateDate", usedCreateDate);
        XHelper.writeBoolean(elm, "firstPass", firstPass);
        XHelper.writeBoolean(elm, "secondPass", secondPass);
        XHelper.writeBoolean(elm, "rightSecondPass", rightSecondPass);
        XHelper.writeBoolean(elm, "ignoreIndex", ignoreIndex);
        XHelper.writeBoolean(elm, "moveIdfsIndexes", moveIdfsIndexes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        primaryStorageUid = XHelper.readString(elm, "primaryStorageUid");
        secondaryStorageUid = XHelper.readString(elm, "secondaryStorageUid");
        // The set is cleared first, so reading into a reused object replaces the old types: {A,B}
        // followed by reading {C} leaves {C}.
        typeList.clear();
        typeList.addAll(XHelper.<String>readCollection(elm, "typeList"));
        date = XHelper.readDate(elm, "date");
        // hours and threadCount default to 0 when absent, and neither is range-checked.
        hours = XHelper.readInt(elm, "hours", 0);
        threadCount = XHelper.readInt(elm, "threadCount", 0);
        stopOnError = XHelper.readBoolean(elm, "stopOnError", false);
        usedCreateDate = XHelper.readBoolean(elm, "usedCreateDate", false);
        // Each of the seven flags defaults to false, so an element without one of them reads that
        // flag as off.
        firstPass = XHelper.readBoolean(elm, "firstPass", false);
        secondPass = XHelper.readBoolean(elm, "secondPass", false);
        rightSecondPass = XHelper.readBoolean(elm, "rightSecondPass", false);
        ignoreIndex = XHelper.readBoolean(elm, "ignoreIndex", false);
        moveIdfsIndexes = XHelper.readBoolean(elm, "moveIdfsIndexes", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // XCloneModelHelper does the whole copy, and no field is assigned here.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }

    /**
     * Marks the database properties in the list of the types to process.
     */
    public static class DBPropertiesType {
    }
}
