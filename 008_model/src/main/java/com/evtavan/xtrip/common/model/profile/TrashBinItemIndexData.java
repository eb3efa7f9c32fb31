/*
 * A JPA entity that stores one trash bin item as a flat, indexed row that can be queried. Strings,
 * dates and the type enum sit in their own columns. Each entity reference is split into a uid, a
 * class name and a caption column. The setters fill these columns, and toIndex rebuilds a
 * TrashBinItemIndex from them, copying either every property or only the ones requested. A
 * reference that fails to rebuild is logged and left null, so the rest of the index is still
 * returned.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * The uid, navigation key, modification time and reference caption read in toIndex come from
 * BaseIndexData, not from fields declared here.
 */
@Entity()
public class TrashBinItemIndexData extends BaseIndexData<TrashBinItem, TrashBinItemIndex> {

    private static final long serialVersionUID = 1773380248851960841L;

    /**
     * Marked transient, so JPA never persists it; it is only assigned through setAggregator.
     */
    @Transient
    private DataAggregator aggregator = null;

    /**
     * The uid of the source entity; together with entityType it rebuilds the index source
     * reference in toIndex.
     */
    @Column(nullable = false)
    @Index(name = "TrashBinItemIndex_containerUid")
    private String containerUid;
    /**
     * Holds a class name that is resolved with XHelper.getClass when the source reference is
     * rebuilt.
     */
    @Column(nullable = false)
    @Index(name = "TrashBinItemIndex_entityType")
    private String entityType;
    /**
     * Stored as the enum constant's name, so renaming a constant leaves existing rows holding a
     * value that no longer maps.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "TrashBinItemIndex_type")
    private TrashBinItemType type;
    /**
     * The column length is 1024 * 1024 * 1024 = 1,073,741,824 characters, the same limit used for
     * number and aggregatedData.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "TrashBinItemIndex_description")
    private String description;
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "TrashBinItemIndex_number")
    private String number;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TrashBinItemIndex_created")
    private Date created;
    @Index(name = "TrashBinItemIndex_createdBy")
    private String createdBy;
    @Index(name = "TrashBinItemIndex_creatingAgent")
    private String creatingAgent;
    /**
     * The class name and caption are kept next to the uid so toIndex can rebuild the person
     * reference without loading the person.
     */
    private String creatingAgentEntityClassName;
    private String creatingAgentReferenceCaption;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TrashBinItemIndex_deleted")
    private Date deleted;
    @Index(name = "TrashBinItemIndex_deletingAgent")
    private String deletingAgent;
    private String deletingAgentEntityClassName;
    private String deletingAgentReferenceCaption;
    @Index(name = "TrashBinItemIndex_deletedBy")
    private String deletedBy;
    @Index(name = "TrashBinItemIndex_deletedUid")
    private String deletedUid;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "TrashBinItemIndex_documentDate")
    private Date documentDate;
    @Index(name = "TrashBinItemIndex_supplier")
    private String supplier;
    private String supplierEntityClassName;
    private String supplierReferenceCaption;

    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setType(TrashBinItemType type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Splits the reference into three columns; a null reference clears all three, so no stale
     * class name or caption outlives the uid.
     */
    public void setCreatingAgent(EntityReference<Person> creatingAgent) {
        this.creatingAgent = creatingAgent != null ? creatingAgent.getUid() : null;
        this.creatingAgentEntityClassName = creatingAgent != null ? creatingAgent.getType().getName() : null;
        this.creatingAgentReferenceCaption = creatingAgent != null ? creatingAgent.toString() : null;
    }

    public void setDeleted(Date deleted) {
        this.deleted = deleted;
    }

    /**
     * Same three-column split as setCreatingAgent, applied to the deleting person.
     */
    public void setDeletingAgent(EntityReference<Person> deletingAgent) {
        this.deletingAgent = deletingAgent != null ? deletingAgent.getUid() : null;
        this.deletingAgentEntityClassName = deletingAgent != null ? deletingAgent.getType().getName() : null;
        this.deletingAgentReferenceCaption = deletingAgent != null ? deletingAgent.toString() : null;
    }

    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setDeletedUid(String deletedUid) {
        this.deletedUid = deletedUid;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    /**
     * Same split for the supplier organization; its class name is later passed through the
     * organization renamer, not the person renamer.
     */
    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier != null ? supplier.getUid() : null;
        this.supplierEntityClassName = supplier != null ? supplier.getType().getName() : null;
        this.supplierReferenceCaption = supplier != null ? supplier.toString() : null;
    }

    /**
     * An empty preferredStringProperties set means copy everything; otherwise only the named
     * properties are set, and the rest keep whatever the new index starts with. Type, navigation
     * key, modified time and source are copied whatever the set holds.
     */
    @Override
    public TrashBinItemIndex toIndex(Set<String> preferredStringProperties) {
        // When usage statistics are enabled, an instrumented subclass is built instead; both are
        // created with this row's uid.
        TrashBinItemIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedTrashBinItemIndex(getUid()) : new TrashBinItemIndex(getUid());
        try {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Class<TrashBinItem> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<TrashBinItem>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.TrashBinItemIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        index.setType(type);
        // For example, with the set {"number"} this check fails, while the number check passes, so
        // only number is copied among these string properties.
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("description")) {
            index.setDescription(description);
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("number")) {
            index.setNumber(number);
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("created")) {
            // The date is copied with MiscUtil.cloneDate before it is handed to the index.
            index.setCreated(MiscUtil.cloneDate(created));
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("createdBy")) {
            index.setCreatedBy(createdBy);
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("creatingAgent")) {
            try {
                // A null uid means no creating agent was recorded, so the reference is explicitly
                // set to null.
                if (creatingAgent != null) {
                    String className = creatingAgentEntityClassName;
                    // If a PersonRenamer is registered, the stored class name is passed through
                    // renameIndexClassNameField before it is resolved. The registry is queried
                    // twice, once to check and once to use.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Class<Person> etType = XHelper.getClass(className);
                    index.setCreatingAgent(new EntityReference<Person>(creatingAgent, etType, creatingAgentReferenceCaption));
                } else {
                    index.setCreatingAgent(null);
                }
            } catch (Exception e) {
                index.setCreatingAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property creatingAgent", e);
            }
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("deleted")) {
            // The date is copied with cloneDate, the same as created and documentDate.
            index.setDeleted(MiscUtil.cloneDate(deleted));
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("deletingAgent")) {
            try {
                // Follows the same rebuild pattern as creatingAgent, using the deleting agent's
                // own class name and caption columns.
                if (deletingAgent != null) {
                    String className = deletingAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Class<Person> etType = XHelper.getClass(className);
                    index.setDeletingAgent(new EntityReference<Person>(deletingAgent, etType, deletingAgentReferenceCaption));
                } else {
                    index.setDeletingAgent(null);
                }
            } catch (Exception e) {
                // A failure only nulls the deleting agent; the supplier and the remaining fields
                // are still filled.
                index.setDeletingAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property deletingAgent", e);
            }
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("deletedBy")) {
            index.setDeletedBy(deletedBy);
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("deletedUid")) {
            index.setDeletedUid(deletedUid);
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("documentDate")) {
            index.setDocumentDate(MiscUtil.cloneDate(documentDate));
        }
        if (preferredStringProperties.isEmpty() || preferredStringProperties.contains("supplier")) {
            try {
                if (supplier != null) {
                    String className = supplierEntityClassName;
                    // Organization class names go through the OrganizationRenamer, if one is
                    // registered, before they are loaded.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setSupplier(new EntityReference<Organization>(supplier, etType, supplierReferenceCaption));
                } else {
                    index.setSupplier(null);
                }
            } catch (Exception e) {
                // A failure to resolve the supplier is logged, and the supplier is set to null
                // rather than left unset.
                index.setSupplier(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
            }
        }
        // The index may be only partly filled, depending on the preferred properties and on any
        // reference failures caught above.
        return index;
    }

    /**
     * The aggregated data is stored in its own large column and is not copied into the index by
     * toIndex.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }
}
