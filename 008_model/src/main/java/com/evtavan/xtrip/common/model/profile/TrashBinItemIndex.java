/*
 * Holds the searchable view of a trash bin item: its kind, description and number, creation and
 * deletion dates along with who did each, the document date and the supplier. It adds a deletedUid
 * string and omits originalEntity, restoreData and aggregatedData. The Property enum lists its
 * twelve fields one to one, in declaration order, and entries are built only with a uid.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of TrashBinItem.
 */
public class TrashBinItemIndex extends EntityIndex<TrashBinItem> {

    private static final long serialVersionUID = -813398435177110667L;

    /**
     * Constant names equal the field names, so renaming either side breaks the one-to-one match.
     */
    public enum Property {
        type, description, number, created, createdBy, creatingAgent, deleted, deletingAgent, deletedBy, deletedUid, documentDate, supplier
    }

    private TrashBinItemType type;
    private String description;
    private String number;
    private Date created;
    private String createdBy;
    private EntityReference<Person> creatingAgent;
    private Date deleted;
    private EntityReference<Person> deletingAgent;
    private String deletedBy;
    /**
     * A uid kept as plain text; TrashBinItem has no field with this name, and here the value is
     * set only through setDeletedUid.
     */
    private String deletedUid;
    private Date documentDate;
    private EntityReference<Organization> supplier;

    public TrashBinItemIndex(String uid) {
        super(uid);
    }

    public TrashBinItemType getType() {
        return type;
    }

    public void setType(TrashBinItemType value) {
        type = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public EntityReference<Person> getDeletingAgent() {
        return deletingAgent;
    }

    public void setDeletingAgent(EntityReference<Person> value) {
        deletingAgent = value;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(String value) {
        deletedBy = value;
    }

    public String getDeletedUid() {
        return deletedUid;
    }

    public void setDeletedUid(String value) {
        deletedUid = value;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date value) {
        documentDate = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }
}
