/*
 * Holds a version's metadata without its data bytes: uid, audit timestamps and users, version
 * number, data source, notes and data format. copy writes all nine fields into another instance,
 * and fromPhysicalVersionData builds a new metadata-only object from a full PhysicalVersionData,
 * which fits version listings where the bytes are not needed. The nested Properties enum names the
 * same nine fields.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * This is container of physical state of entity's version,
 * excluding DATA property,
 * that is common for list operations with entity's versions
 */
public class PhysicalVersionMetadataData implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3932382396937059580L;

    public PhysicalVersionMetadataData() {
        super();
    }


    /**
     * Has one constant per field of this class, and copy sets exactly these nine fields.
     */
    public enum Properties {
        uid,
        created,
        modified,
        createdBy,
        modifiedBy,
        versionNumber,
        dataSource,
        versionNotes,
        dataFormat
    }

    /**
     * Internal oid <b>id</b>
     */
    private String uid;

    /**
     * Creation timestamp.
     */
    private Date created;

    /**
     * Last update timestamp.
     */
    private Date modified;

    /**
     * Creator.
     */
    private String createdBy;

    /**
     * Last modifier.
     */
    private String modifiedBy;


    /**
     * Version number in given entity's versions
     */
    private int versionNumber;

    /**
     * Version's data source
     */
    private String dataSource;

    /**
     * Version's notes. May be null if notes are not defined
     */
    private String versionNotes;


    /**
     * Data format
     */
    private DataFormat dataFormat = DataFormat.XML;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getCreated() {
        return created;
    }


    public void setCreated(Date created) {
        this.created = created;
    }


    public Date getModified() {
        return modified;
    }


    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getCreatedBy() {
        return createdBy;
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }


    public String getModifiedBy() {
        return modifiedBy;
    }


    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Zero until set, since int fields default to 0; this class does not check that numbers are
     * unique or in order within an entity.
     */
    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }


    public String getVersionNotes() {
        return versionNotes;
    }


    public void setVersionNotes(String versionNotes) {
        this.versionNotes = versionNotes;
    }


    /**
     * XML unless setDataFormat changed it; the setter does not reject null.
     */
    public DataFormat getDataFormat() {
        return dataFormat;
    }


    public void setDataFormat(DataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }


    /**
     * Assigns fields directly rather than through the setters; since every field is immutable or a
     * reference to an immutable value, the clone and the source stay independent.
     */
    public void copy(PhysicalVersionMetadataData clone) {
        clone.created = this.created;
        clone.createdBy = this.createdBy;
        clone.dataFormat = this.dataFormat;
        clone.dataSource = this.dataSource;
        clone.modified = this.modified;
        clone.modifiedBy = this.modifiedBy;
        clone.uid = this.uid;
        clone.versionNotes = this.versionNotes;
        clone.versionNumber = this.versionNumber;
    }

    /**
     * dataFormat is copied here, so the result keeps the source version's format.
     */
    public static PhysicalVersionMetadataData fromPhysicalVersionData (PhysicalVersionData pvd) {
        // Creates a base-class instance and copies each metadata field, leaving out data and
        // context, so the result holds no data bytes even when the source held some.
        PhysicalVersionMetadataData info = new PhysicalVersionMetadataData();
        info.setUid(pvd.getUid());
        info.setVersionNotes(pvd.getVersionNotes());
        info.setDataSource(pvd.getDataSource());
        info.setCreated(pvd.getCreated());
        info.setModified(pvd.getModified());
        info.setCreatedBy(pvd.getCreatedBy());
        info.setModifiedBy(pvd.getModifiedBy());
        info.setVersionNumber(pvd.getVersionNumber());
        info.setDataFormat(pvd.getDataFormat());
        return info;
    }
}
