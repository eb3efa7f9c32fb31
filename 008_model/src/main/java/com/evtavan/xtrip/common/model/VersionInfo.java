/*
 * Metadata for one stored version of an entity container: uid, version number, creation and
 * modification stamps, data source, notes and data size, serialized by hand to XML and also
 * Java-serializable. Setting the data source or the notes raises a matching modified flag; only
 * fromXML can turn a flag back to false, by reading it from XML. Both flags travel through XML
 * with their values, so a copy keeps knowing which of the two fields were set.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Description of one stored version of an entity container. Data source and version notes
 * remember whether they were set by the caller, so the storage writes only changed values.
 */
public class VersionInfo implements XSerializable, Serializable {

    private static final long serialVersionUID = -6720036457215905215L;

    private String uid;
    /**
     * 0 on a new object and when fromXML finds no versionNumber element.
     */
    private int versionNumber;
    private Date created;
    private Date modified;
    private String createdBy;
    private String modifiedBy;
    private String dataSource;
    /**
     * Becomes true on any setDataSource call, even one passing null or the current value, so it
     * tells that the caller touched the field, not that the value differs.
     */
    private boolean dataSourceModified;
    private String versionNotes;
    private boolean versionNotesModified;
    /**
     * An int, so sizes above Integer.MAX_VALUE cannot be held; reads as 0 when the XML lacks it.
     */
    private int dataSize;

    /**
     * The no-argument form leaves uid null until setUid or fromXML fills it.
     */
    public VersionInfo() {
    }

    public VersionInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int value) {
        versionNumber = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String value) {
        createdBy = value;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String value) {
        modifiedBy = value;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value) {
        dataSource = value;
        dataSourceModified = true;
    }

    public String getVersionNotes() {
        return versionNotes;
    }

    /**
     * Same rule as setDataSource: the flag is raised whatever value is passed.
     */
    public void setVersionNotes(String value) {
        versionNotes = value;
        versionNotesModified = true;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int value) {
        dataSize = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // No super call, since the class extends no model base; every field, flags included, is
        // written here.
        XHelper.writeString(elm, "uid", uid);
        XHelper.writeInt(elm, "versionNumber", versionNumber);
        XHelper.writeDate(elm, "created", created);
        XHelper.writeDate(elm, "modified", modified);
        XHelper.writeString(elm, "createdBy", createdBy);
        XHelper.writeString(elm, "modifiedBy", modifiedBy);
        XHelper.writeString(elm, "dataSource", dataSource);
        XHelper.writeBoolean(elm, "dataSourceModified", dataSourceModified);
        XHelper.writeString(elm, "versionNotes", versionNotes);
        XHelper.writeBoolean(elm, "versionNotesModified", versionNotesModified);
        XHelper.writeInt(elm, "dataSize", dataSize);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
        versionNumber = XHelper.readInt(elm, "versionNumber", 0);
        created = XHelper.readDate(elm, "created");
        modified = XHelper.readDate(elm, "modified");
        createdBy = XHelper.readString(elm, "createdBy");
        modifiedBy = XHelper.readString(elm, "modifiedBy");
        dataSource = XHelper.readString(elm, "dataSource");
        // Reading the flag back rather than deriving it keeps a deserialized object's record of
        // which fields were set; a missing element means not set.
        dataSourceModified = XHelper.readBoolean(elm, "dataSourceModified", false);
        versionNotes = XHelper.readString(elm, "versionNotes");
        versionNotesModified = XHelper.readBoolean(elm, "versionNotesModified", false);
        dataSize = XHelper.readInt(elm, "dataSize", 0);
    }
}
