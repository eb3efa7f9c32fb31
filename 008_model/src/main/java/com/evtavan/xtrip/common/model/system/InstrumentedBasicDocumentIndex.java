/*
 * Wraps BasicDocumentIndex so that reading any of its thirteen overridden getters is reported to
 * IndexUsageHandler before the inherited value is returned unchanged. Each override passes the
 * BasicDocumentIndex class name and a literal property name to statRetrieving, so usage is
 * recorded under the parent class. Setters and getters not overridden here behave as inherited and
 * report nothing.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * BasicDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBasicDocumentIndex extends BasicDocumentIndex {

    private static final long serialVersionUID = -6836381508132067607L;

    /**
     * The uid goes straight to BasicDocumentIndex; no other state is added.
     */
    public InstrumentedBasicDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getCreated() {
        // statRetrieving runs before super.getCreated, so the read is recorded even if the getter
        // fails.
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public ContentType getContentType() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "contentType");
        return super.getContentType();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "size");
        // For the primitive size the report is made the same way; only the name "size" is sent,
        // never the value.
        return super.getSize();
    }

    @Override
    public EntityReference<? extends BaseEntity> getOwner() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "owner");
        return super.getOwner();
    }

    @Override
    public DocumentType getType() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public boolean isExternal() {
        // Boolean getters report the bare property name without the "is" prefix, for example
        // isExternal reports "external" and isDoNotShowOnSite reports "doNotShowOnSite".
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "external");
        return super.isExternal();
    }

    @Override
    public boolean isDoNotShowOnSite() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "doNotShowOnSite");
        return super.isDoNotShowOnSite();
    }

    @Override
    public boolean isMultiOwner() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "multiOwner");
        return super.isMultiOwner();
    }

    @Override
    public boolean isFixed() {
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "fixed");
        return super.isFixed();
    }

    @Override
    public List<String> getOwnersUids() {
        // One report is made per call, however many elements the returned list holds or the caller
        // then reads.
        IndexUsageHandler.get().statRetrieving(BasicDocumentIndex.class.getName(), "ownersUids");
        return super.getOwnersUids();
    }
}
