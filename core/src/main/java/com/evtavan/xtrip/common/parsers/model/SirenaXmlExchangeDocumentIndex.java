/*
 * Index record typed on its exchange-document entity; it adds no properties of its own, so all
 * indexing comes from EntityIndex, keyed by the uid passed in.
 */
package com.evtavan.xtrip.common.parsers.model;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of SirenaXmlExchangeDocument.
 */
public class SirenaXmlExchangeDocumentIndex extends EntityIndex<SirenaXmlExchangeDocument> {

    private static final long serialVersionUID = -6300216480981870322L;

    public SirenaXmlExchangeDocumentIndex(String uid) {
        super(uid);
    }
}
