/*
 * Reports reads of type, clientId, status and requestDate to the handler from
 * IndexUsageHandler.get(), under the class name of DictRemoteDocumentIndex, and then returns the
 * inherited value. getCodes and getNames are not overridden, so reads of those lists go
 * unreported.
 */
package com.evtavan.xtrip.common.support.model.dictremote;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * DictRemoteDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedDictRemoteDocumentIndex extends DictRemoteDocumentIndex {

    private static final long serialVersionUID = 3506680205848231869L;

    public InstrumentedDictRemoteDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getType() {
        // The property string must stay equal to the Property constant of the same field.
        IndexUsageHandler.get().statRetrieving(DictRemoteDocumentIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public String getClientId() {
        IndexUsageHandler.get().statRetrieving(DictRemoteDocumentIndex.class.getName(), "clientId");
        return super.getClientId();
    }

    @Override
    public DictRemoteRequestStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(DictRemoteDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getRequestDate() {
        IndexUsageHandler.get().statRetrieving(DictRemoteDocumentIndex.class.getName(), "requestDate");
        return super.getRequestDate();
    }
}
