/*
 * Subclass of the trash-bin item index that reports reads. Each overridden getter sends its
 * property name to the handler returned by IndexUsageHandler.get(), then delegates to the
 * superclass and returns that value untouched. The report is made before the delegated call, so a
 * read is reported even when the inherited getter throws. No setter is overridden here.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * TrashBinItemIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedTrashBinItemIndex extends TrashBinItemIndex {

    private static final long serialVersionUID = 200651136120810737L;

    /**
     * Key under which every read from this class is reported. It is the plain TrashBinItemIndex
     * name, so statistics are grouped by index type rather than by this subclass.
     */
    private static final String INDEX_ID = TrashBinItemIndex.class.getName();

    /**
     * Only passes the uid to the superclass, because the instrumentation keeps no state of its
     * own.
     */
    public InstrumentedTrashBinItemIndex(String uid) {
        super(uid);
    }

    @Override
    public TrashBinItemType getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "description");
        return super.getDescription();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "created");
        return super.getCreated();
    }

    @Override
    public String getCreatedBy() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "createdBy");
        return super.getCreatedBy();
    }

    @Override
    public EntityReference<Person> getCreatingAgent() {
        // The reported string is the getter name without its get prefix. Keep that form when
        // adding getters so the keys stay consistent.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "creatingAgent");
        return super.getCreatingAgent();
    }

    @Override
    public Date getDeleted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "deleted");
        return super.getDeleted();
    }

    @Override
    public EntityReference<Person> getDeletingAgent() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "deletingAgent");
        return super.getDeletingAgent();
    }

    @Override
    public String getDeletedBy() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "deletedBy");
        return super.getDeletedBy();
    }

    @Override
    public String getDeletedUid() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "deletedUid");
        return super.getDeletedUid();
    }

    @Override
    public Date getDocumentDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "documentDate");
        return super.getDocumentDate();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }
}
