/*
 * Keeps a deleted object in the trash bin as an entity of its own, with descriptive fields,
 * creation and deletion details, a supplier, an aggregated text, a reference to the entity it came
 * from, and archived data for restoring it. toXML writes the BaseEntity part and then every field
 * through writeObject under its field name. fromXML reads each name back through readObject in the
 * same order and assigns the result directly, with no fallback values. copyFrom delegates the copy
 * to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Deleted object kept in the trash bin.
 */
public class TrashBinItem extends BaseEntity {

    private static final long serialVersionUID = 61226704940770405L;

    private TrashBinItemType type;
    private String number;
    private String description;
    private Date documentDate;
    /**
     * Creation is stored twice, as a string in createdBy and as a Person reference in
     * creatingAgent; deletion has the same pair.
     */
    private Date created;
    private String createdBy;
    private EntityReference<Person> creatingAgent;
    private Date deleted;
    private String deletedBy;
    private EntityReference<Person> deletingAgent;
    private EntityReference<Organization> supplier;
    /**
     * Free text that this class stores as given and never parses.
     */
    private String aggregatedData;
    /**
     * The wildcard lets one reference point at any BaseEntity subtype, since items of many kinds
     * share this class.
     */
    private EntityReference<? extends BaseEntity> originalEntity;
    /**
     * Written and read as one object through writeObject and readObject; nothing here checks that
     * it agrees with type or originalEntity.
     */
    private ArchivedEntity restoreData;

    public TrashBinItem() {
        super();
    }

    public TrashBinItem(String uid) {
        super(uid);
    }

    public TrashBinItemType getType() {
        return type;
    }

    public void setType(TrashBinItemType value) {
        type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date value) {
        documentDate = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String value) {
        createdBy = value;
    }

    public EntityReference<Person> getCreatingAgent() {
        return creatingAgent;
    }

    public void setCreatingAgent(EntityReference<Person> value) {
        creatingAgent = value;
    }

    public Date getDeleted() {
        return deleted;
    }

    public void setDeleted(Date value) {
        deleted = value;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(String value) {
        deletedBy = value;
    }

    public EntityReference<Person> getDeletingAgent() {
        return deletingAgent;
    }

    public void setDeletingAgent(EntityReference<Person> value) {
        deletingAgent = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }

    public EntityReference<? extends BaseEntity> getOriginalEntity() {
        return originalEntity;
    }

    public void setOriginalEntity(EntityReference<? extends BaseEntity> value) {
        originalEntity = value;
    }

    public ArchivedEntity getRestoreData() {
        return restoreData;
    }

    public void setRestoreData(ArchivedEntity value) {
        restoreData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "description", description);
        // The dates go through writeObject here, unlike TchDirectContract, which uses writeDate,
        // so fromXML must read these elements with readObject to stay paired.
        XHelper.writeObject(elm, "documentDate", documentDate);
        XHelper.writeObject(elm, "created", created);
        XHelper.writeObject(elm, "createdBy", createdBy);
        XHelper.writeObject(elm, "creatingAgent", creatingAgent);
        XHelper.writeObject(elm, "deleted", deleted);
        XHelper.writeObject(elm, "deletedBy", deletedBy);
        XHelper.writeObject(elm, "deletingAgent", deletingAgent);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "aggregatedData", aggregatedData);
        XHelper.writeObject(elm, "originalEntity", originalEntity);
        XHelper.writeObject(elm, "restoreData", restoreData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each readObject result is assigned as is; unlike Signature and SalesPoint, no field here
        // falls back to a new object when the result is null.
        type = XHelper.readObject(elm, "type");
        number = XHelper.readObject(elm, "number");
        description = XHelper.readObject(elm, "description");
        documentDate = XHelper.readObject(elm, "documentDate");
        created = XHelper.readObject(elm, "created");
        createdBy = XHelper.readObject(elm, "createdBy");
        creatingAgent = XHelper.readObject(elm, "creatingAgent");
        deleted = XHelper.readObject(elm, "deleted");
        deletedBy = XHelper.readObject(elm, "deletedBy");
        deletingAgent = XHelper.readObject(elm, "deletingAgent");
        supplier = XHelper.readObject(elm, "supplier");
        aggregatedData = XHelper.readObject(elm, "aggregatedData");
        originalEntity = XHelper.readObject(elm, "originalEntity");
        restoreData = XHelper.readObject(elm, "restoreData");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Copies through XCloneModelHelper with this object as the target, passing newUids and the
        // uids map through unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
