/*
 * Holds a person's Corteos side: one profile per Corteos organization, an account flag, and three
 * matching groups of status, two dates and a message list for synchronization, update and
 * deletion. The four lists are created once and handed out live by their getters, so callers
 * change them in place rather than replace them. toXML writes the base identity's fields first and
 * then each field under its own element name, and fromXML reads the same names back in the same
 * order. A field added to one of the two methods must be added to the other under the same name,
 * or it is lost on a round trip.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A person's data of the Corteos synchronization: the person's profiles in Corteos (one for each
 * organization there), whether an account is made for them, and the status, dates and messages of
 * the last synchronization (sending the person), update (reading it back) and deletion.
 */
public class CorteosPersonData extends BaseIdentity {

    /**
     * Fixed, so Java serialization keeps accepting stored forms of this class as long as its
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5513040651218750127L;

    /**
     * Final, so its identity never changes; fromXML refills it instead of replacing it, and a
     * caller holding the list from getProfileData keeps seeing the current content.
     */
    private final List<CorteosPersonProfileData> profileData = new ArrayList<>();
    /**
     * Primitive, so it is false until set; fromXML also passes false as the fallback value.
     */
    private boolean notCreateAccount;
    /**
     * Null until set or read back, as are the other two statuses and all six dates.
     */
    private CorteosSyncStatus syncStatus;
    private Date lastSyncDate;
    private Date lastSyncAttemptDate;
    private final List<Message> syncMessages = new ArrayList<>();
    private CorteosUpdateStatus updateStatus;
    private Date lastUpdateDate;
    private Date lastUpdateAttemptDate;
    private final List<Message> updateMessages = new ArrayList<>();
    private CorteosDeleteStatus deleteStatus;
    private Date lastDeleteDate;
    private Date lastDeleteAttemptDate;
    private final List<Message> deleteMessages = new ArrayList<>();

    public List<CorteosPersonProfileData> getProfileData() {
        return profileData;
    }

    public boolean isNotCreateAccount() {
        return notCreateAccount;
    }

    public void setNotCreateAccount(boolean value) {
        notCreateAccount = value;
    }

    public CorteosSyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(CorteosSyncStatus value) {
        syncStatus = value;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date value) {
        lastSyncDate = value;
    }

    public Date getLastSyncAttemptDate() {
        return lastSyncAttemptDate;
    }

    public void setLastSyncAttemptDate(Date value) {
        lastSyncAttemptDate = value;
    }

    public List<Message> getSyncMessages() {
        return syncMessages;
    }

    public CorteosUpdateStatus getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(CorteosUpdateStatus value) {
        updateStatus = value;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date value) {
        lastUpdateDate = value;
    }

    public Date getLastUpdateAttemptDate() {
        return lastUpdateAttemptDate;
    }

    public void setLastUpdateAttemptDate(Date value) {
        lastUpdateAttemptDate = value;
    }

    public List<Message> getUpdateMessages() {
        return updateMessages;
    }

    public CorteosDeleteStatus getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(CorteosDeleteStatus value) {
        deleteStatus = value;
    }

    public Date getLastDeleteDate() {
        return lastDeleteDate;
    }

    public void setLastDeleteDate(Date value) {
        lastDeleteDate = value;
    }

    public Date getLastDeleteAttemptDate() {
        return lastDeleteAttemptDate;
    }

    public void setLastDeleteAttemptDate(Date value) {
        lastDeleteAttemptDate = value;
    }

    public List<Message> getDeleteMessages() {
        return deleteMessages;
    }

    /**
     * Each list goes out whole through writeCollection, each enum through writeEnum, and each date
     * or nullable value through writeObject.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "profileData", profileData);
        XHelper.writeBoolean(elm, "notCreateAccount", notCreateAccount);
        XHelper.writeEnum(elm, "syncStatus", syncStatus);
        XHelper.writeObject(elm, "lastSyncDate", lastSyncDate);
        XHelper.writeObject(elm, "lastSyncAttemptDate", lastSyncAttemptDate);
        XHelper.writeCollection(elm, "syncMessages", syncMessages);
        XHelper.writeEnum(elm, "updateStatus", updateStatus);
        XHelper.writeObject(elm, "lastUpdateDate", lastUpdateDate);
        XHelper.writeObject(elm, "lastUpdateAttemptDate", lastUpdateAttemptDate);
        XHelper.writeCollection(elm, "updateMessages", updateMessages);
        XHelper.writeEnum(elm, "deleteStatus", deleteStatus);
        XHelper.writeObject(elm, "lastDeleteDate", lastDeleteDate);
        XHelper.writeObject(elm, "lastDeleteAttemptDate", lastDeleteAttemptDate);
        XHelper.writeCollection(elm, "deleteMessages", deleteMessages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing before addAll makes reading into a reused object replace the profiles rather
        // than append to them. The three message lists below are refilled the same way.
        profileData.clear();
        profileData.addAll(XHelper.<CorteosPersonProfileData>readCollection(elm, "profileData"));
        notCreateAccount = XHelper.readBoolean(elm, "notCreateAccount", false);
        syncStatus = XHelper.readEnum(elm, "syncStatus", CorteosSyncStatus.class);
        lastSyncDate = XHelper.readObject(elm, "lastSyncDate");
        lastSyncAttemptDate = XHelper.readObject(elm, "lastSyncAttemptDate");
        syncMessages.clear();
        syncMessages.addAll(XHelper.<Message>readCollection(elm, "syncMessages"));
        updateStatus = XHelper.readEnum(elm, "updateStatus", CorteosUpdateStatus.class);
        lastUpdateDate = XHelper.readObject(elm, "lastUpdateDate");
        lastUpdateAttemptDate = XHelper.readObject(elm, "lastUpdateAttemptDate");
        updateMessages.clear();
        updateMessages.addAll(XHelper.<Message>readCollection(elm, "updateMessages"));
        deleteStatus = XHelper.readEnum(elm, "deleteStatus", CorteosDeleteStatus.class);
        lastDeleteDate = XHelper.readObject(elm, "lastDeleteDate");
        lastDeleteAttemptDate = XHelper.readObject(elm, "lastDeleteAttemptDate");
        deleteMessages.clear();
        deleteMessages.addAll(XHelper.<Message>readCollection(elm, "deleteMessages"));
    }
}
