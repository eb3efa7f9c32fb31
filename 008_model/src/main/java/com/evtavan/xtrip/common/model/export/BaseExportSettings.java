/*
 * Named settings of one export: the connection it delivers over, flags for creating and sending
 * documents, and the timing as a period in minutes or a time of day. toXML and fromXML move every
 * field through XHelper after the BaseEntity fields, writing the time of day as ISO text. copyFrom
 * copies the fields after the base copy, and it clones the connection settings instead of sharing
 * them.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalTime;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of one export: whether export documents are created for matching objects and sent,
 * how they are delivered, and when (a period in minutes or a time of day, else at once).
 */
public abstract class BaseExportSettings extends BaseEntity {

    private static final long serialVersionUID = -3094417260962212795L;

    private String name;
    /**
     * Owned by this entity and held by value, not as an EntityReference, which is why copyFrom
     * clones it.
     */
    private BaseConnectionSettings connectionSettings;
    private boolean createDocuments;
    private boolean sendData;
    /**
     * Boxed, so null means that no period is set.
     */
    private Integer exportPeriod;
    /**
     * Null when no time of day is set.
     */
    private LocalTime exportTime;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BaseConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    public void setConnectionSettings(BaseConnectionSettings value) {
        connectionSettings = value;
    }

    public boolean isCreateDocuments() {
        return createDocuments;
    }

    public void setCreateDocuments(boolean value) {
        createDocuments = value;
    }

    public boolean isSendData() {
        return sendData;
    }

    public void setSendData(boolean value) {
        sendData = value;
    }

    /**
     * Minutes a new document waits before it is sent; the latest state of the object is sent then.
     */
    public Integer getExportPeriod() {
        return exportPeriod;
    }

    public void setExportPeriod(Integer value) {
        exportPeriod = value;
    }

    /**
     * Time of day new documents are sent at, when no export period is set.
     */
    public LocalTime getExportTime() {
        return exportTime;
    }

    public void setExportTime(LocalTime value) {
        exportTime = value;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "connectionSettings", connectionSettings);
        XHelper.writeBoolean(elm, "createDocuments", createDocuments);
        XHelper.writeBoolean(elm, "sendData", sendData);
        XHelper.writeObject(elm, "exportPeriod", exportPeriod);
        // LocalTime.toString gives ISO text such as 08:30 or 08:30:15, which LocalTime.parse in
        // fromXML reads back to the same value.
        XHelper.writeString(elm, "exportTime", exportTime == null ? null : exportTime.toString());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        connectionSettings = XHelper.readObject(elm, "connectionSettings");
        createDocuments = XHelper.readBoolean(elm, "createDocuments", false);
        sendData = XHelper.readBoolean(elm, "sendData", false);
        exportPeriod = XHelper.readObject(elm, "exportPeriod");
        String time = XHelper.readString(elm, "exportTime");
        // A null string means no time is set; LocalTime.parse throws DateTimeParseException for
        // text it cannot read.
        exportTime = time == null ? null : LocalTime.parse(time);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a BaseExportSettings.
        BaseExportSettings src = (BaseExportSettings) source;
        name = src.name;
        // Cloned so that the copy and the source do not share one mutable connection object;
        // changing the URL or login on one leaves the other unchanged.
        connectionSettings = XCloneHelper.clone(src.connectionSettings);
        createDocuments = src.createDocuments;
        sendData = src.sendData;
        // Integer and LocalTime are immutable, so plain assignment is enough here.
        exportPeriod = src.exportPeriod;
        exportTime = src.exportTime;
    }
}
