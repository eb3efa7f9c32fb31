/*
 * Holds an entity's stored state: identity and type, audit timestamps and users, status, update
 * policy, revision, a versions count, a list of version data and a free-form context map. copy
 * writes all of it into another instance, building new version objects so the two instances do not
 * share version entries. The nested Properties enum names the scalar properties; the versions list
 * and context are not listed there.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.UpdatePolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is container of physical state of entity
 * that is common for every resource operation with this entity
 */
@SuppressWarnings("Duplicates")
public class PhysicalEntityData<E extends BaseEntity> implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8213210497353108509L;

    /**
     * Lists the scalar fields by name; versions and context have no constant.
     */
    public enum Properties {
        created,
        modified,
        createdBy,
        modifiedBy,
        entityType,
        status,
        uid,
        versionsCount,
        updatePolicy,
        revision
    }

    /**
     * Corresponding versions
     */
    private final List<PhysicalVersionData> versions = new ArrayList<>();

    /**
     * Returns the live final list, so callers add or remove versions in place rather than
     * replacing it.
     */
    public List<PhysicalVersionData> getVersions() {
        return versions;
    }

    /**
     * User-specific arbitrary parameters
     */
    private final Map<String, Object> context = new HashMap<>();

    /**
     * The map is created once per instance and only mutated; copy clears and refills the clone's
     * map rather than sharing it.
     */
    public Map<String, Object> getContext() {
        return context;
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
     * Entity's entityType
     */
    private Class<E> entityType;

    /**
     * Entity's status
     */
    private EntityStatus status;

    /**
     * Versions count
     */
    private int versionsCount;

    /**
     * Update policy
     */
    private UpdatePolicy updatePolicy;

    /**
     * Revision
     */
    private long revision;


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

    public Class<E> getEntityType() {
        return entityType;
    }

    public void setEntityType(Class<E> entityType) {
        this.entityType = entityType;
    }

    public EntityStatus getStatus() {
        return status;
    }

    public void setStatus(EntityStatus status) {
        this.status = status;
    }

    /**
     * Stored separately from the versions list; nothing in this class keeps it equal to
     * getVersions().size(), so for example a record with three stored versions can hold a count of
     * 3 and an empty list.
     */
    public int getVersionsCount() {
        return versionsCount;
    }

    public void setVersionsCount(int versionsCount) {
        this.versionsCount = versionsCount;
    }

    public UpdatePolicy getUpdatePolicy() {
        return updatePolicy;
    }

    public void setUpdatePolicy(UpdatePolicy updatePolicy) {
        this.updatePolicy = updatePolicy;
    }

    /**
     * A plain long with no increment logic here; whatever advances the revision must call
     * setRevision.
     */
    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * Scalar fields go through the setters, then context is cleared and refilled, so values are
     * shared by reference. The versions list is cleared and rebuilt: each entry gets a new
     * PhysicalVersionData filled by its own copy, so the clone holds new version objects, although
     * each still shares the source's data byte array.
     */
    public void copy(PhysicalEntityData<E> clone) {
        clone.setCreated(this.getCreated());
        clone.setCreatedBy(this.getCreatedBy());
        clone.setEntityType(this.getEntityType());
        clone.setModified(this.getModified());
        clone.setModifiedBy(this.getModifiedBy());
        clone.setStatus(this.getStatus());
        clone.setUid(this.getUid());
        clone.setUpdatePolicy(this.getUpdatePolicy());
        clone.setRevision(this.getRevision());
        clone.setVersionsCount(this.getVersionsCount());
        clone.context.clear();
        clone.context.putAll(this.context);
        clone.versions.clear();
        for (PhysicalVersionData pvd : this.versions) {
            PhysicalVersionData p = new PhysicalVersionData();
            pvd.copy(p);
            clone.versions.add(p);
        }
    }

}
