package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of GdsTracingDocument; the class that cleanup settings name for tracing documents.
 */
public class GdsTracingDocumentIndex extends EntityIndex<GdsTracingDocument> {

    private static final long serialVersionUID = -6716045931549560447L;

    /**
     * Only hands the uid to EntityIndex; the class adds no fields or behavior.
     */
    public GdsTracingDocumentIndex(String uid) {
        super(uid);
    }
}
