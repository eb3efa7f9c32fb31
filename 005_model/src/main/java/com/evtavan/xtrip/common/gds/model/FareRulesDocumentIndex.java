/*
 * Specializes EntityIndex for Document entities; its one constructor just passes the uid to the
 * base class.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.system.Document;

/**
 * Search index of the fare rules documents.
 */
public class FareRulesDocumentIndex extends EntityIndex<Document> {

    private static final long serialVersionUID = 2741132499106335286L;

    public FareRulesDocumentIndex(String uid) {
        super(uid);
    }
}
