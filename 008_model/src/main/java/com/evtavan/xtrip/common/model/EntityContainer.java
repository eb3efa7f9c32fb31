/*
 * Wraps one entity with its container uid, its class, life-cycle data, revision and version
 * description, and writes it to and reads it from DOM XML. The constructors that take a type build
 * a new entity by reflection, while create wraps an existing entity and records its runtime class.
 * The container's identity is its uid alone: equals and hashCode look at nothing else, and
 * toReference turns the container into a reference captioned with the entity's text. The revision
 * has no setter and is assigned only by fromXML.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Unit of storage: an entity with the uid it is stored under, its life-cycle data and the
 * description of the version it was loaded from. The revision is set only by the storage and is
 * checked on save against the stored one.
 */
public class EntityContainer<E extends BaseEntity> implements Identity, XSerializable, Serializable {

    private static final long serialVersionUID = 5437781624417218840L;

    private String uid;
    private Class<E> entityType;
    private E entity;
    private Date created;
    private Date modified;
    private String createdBy;
    private String modifiedBy;
    private EntityStatus status;
    private UpdatePolicy updatePolicy;
    private Long revision;
    private int versionsCount;
    /**
     * Initialized here and, in fromXML, replaced only by a non-null value, so getVersionInfo never
     * returns null.
     */
    private VersionInfo versionInfo = new VersionInfo();

    /**
     * Leaves uid, entityType and entity null until create or fromXML fills them.
     */
    public EntityContainer() {
    }

    /**
     * New container with a fresh uid and a new entity of the given class.
     */
    public EntityContainer(Class<E> entityType) {
        this(entityType, UUID.randomUUID().toString());
    }

    public EntityContainer(Class<E> entityType, String uid) {
        this.entityType = entityType;
        this.uid = uid;
        // The entity is built through newEntity, so entityType needs a no-argument constructor.
        this.entity = newEntity(entityType);
    }

    /**
     * Wraps an entity into a new container with a fresh uid.
     */
    public static <E extends BaseEntity> EntityContainer<E> create(E entity) {
        return create(entity, UUID.randomUUID().toString());
    }

    /**
     * Wraps an entity into a new container with the given uid, e.g. the fixed uid of a unique
     * settings entity.
     */
    @SuppressWarnings("unchecked")
    public static <E extends BaseEntity> EntityContainer<E> create(E entity, String uid) {
        EntityContainer<E> result = new EntityContainer<>();
        result.uid = uid;
        // The recorded type is the entity's runtime class, so wrapping a subclass instance records
        // the subclass. A null entity fails here with NullPointerException.
        result.entityType = (Class<E>) entity.getClass();
        result.entity = entity;
        return result;
    }

    private static <E extends BaseEntity> E newEntity(Class<E> type) {
        try {
            // Any failure, such as a missing no-argument constructor or an abstract type, is
            // rethrown as IllegalArgumentException naming the class, with the cause kept.
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("unable to instantiate entity " + type.getName(), e);
        }
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public Class<E> getEntityType() {
        return entityType;
    }

    public E getEntity() {
        return entity;
    }

    public void setEntity(E value) {
        entity = value;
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

    public EntityStatus getStatus() {
        return status;
    }

    public void setStatus(EntityStatus value) {
        status = value;
    }

    public UpdatePolicy getUpdatePolicy() {
        return updatePolicy;
    }

    public void setUpdatePolicy(UpdatePolicy value) {
        updatePolicy = value;
    }

    public Long getRevision() {
        return revision;
    }

    public int getVersionsCount() {
        return versionsCount;
    }

    public void setVersionsCount(int value) {
        versionsCount = value;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Reference to this container, captioned with the entity's text.
     */
    public EntityReference<E> toReference() {
        // With no entity the caption is null. The type is entityType, which is still null for a
        // container made by the no-argument constructor and not yet read.
        return new EntityReference<>(uid, entityType, entity == null ? null : entity.toString());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
        XHelper.writeString(elm, "entityType", entityType == null ? null : entityType.getName());
        XHelper.writeDate(elm, "created", created);
        XHelper.writeDate(elm, "modified", modified);
        XHelper.writeString(elm, "createdBy", createdBy);
        XHelper.writeString(elm, "modifiedBy", modifiedBy);
        XHelper.writeEnum(elm, "status", status);
        XHelper.writeEnum(elm, "updatePolicy", updatePolicy);
        // The revision is stored as its decimal text, so 42L becomes "42", and fromXML parses it
        // back with Long.valueOf. A null revision is passed on as null.
        XHelper.writeString(elm, "revision", revision == null ? null : revision.toString());
        XHelper.writeInt(elm, "versionsCount", versionsCount);
        XHelper.writeObject(elm, "versionInfo", versionInfo);
        XHelper.writeObject(elm, "entity", entity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
        String typeName = XHelper.readString(elm, "entityType");
        // The class is resolved from the stored name, and a missing name leaves the type null.
        entityType = typeName == null ? null : XHelper.getClass(typeName);
        created = XHelper.readDate(elm, "created");
        modified = XHelper.readDate(elm, "modified");
        createdBy = XHelper.readString(elm, "createdBy");
        modifiedBy = XHelper.readString(elm, "modifiedBy");
        status = XHelper.readEnum(elm, "status", EntityStatus.class);
        updatePolicy = XHelper.readEnum(elm, "updatePolicy", UpdatePolicy.class);
        String rev = XHelper.readString(elm, "revision");
        // Stored text that is not a whole number, such as "4.2", makes Long.valueOf throw
        // NumberFormatException. The read stops there, after the fields before it have already
        // been replaced.
        revision = rev == null ? null : Long.valueOf(rev);
        versionsCount = XHelper.readInt(elm, "versionsCount", 0);
        VersionInfo info = (VersionInfo) XHelper.readObject(elm, "versionInfo");
        versionInfo = info == null ? new VersionInfo() : info;
        // The unchecked cast is not tested against entityType, so a stored entity of another class
        // surfaces only where it is used as E.
        entity = (E) XHelper.readObject(elm, "entity");
    }

    /**
     * Containers are the same when their uids are, as references are: a container resolved twice
     * is found again in a list or a map of containers.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a container never equals an instance of a subclass, even
        // one with the same uid.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        EntityContainer<?> other = (EntityContainer<?>) obj;
        // Unlike BaseIdentity, two containers whose uids are both null count as equal here.
        // hashCode gives both 0, which keeps the two methods consistent.
        return uid == null ? other.uid == null : uid.equals(other.uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public String toString() {
        // Gives "null" when there is no entity; otherwise it gives the entity's own text, the same
        // text toReference uses as its caption.
        return String.valueOf(entity);
    }
}
