/*
 * Registers receipts as the entity type for the basic document index and names its data class.
 * create adds nothing to the collection it receives, so indexing a receipt through this handler
 * produces no entries.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class ReceiptDocumentIndexHandler implements IndexHandler {


    @Override
    public Class<? extends BaseIndexData> getDataClass() {
        return BasicDocumentIndexData.class;
    }

    @Override
    public Class getIndexClass() {
        return BasicDocumentIndex.class;
    }

    @Override
    public Class getEntityType() {
        return Receipt.class;
    }

    /**
     * The body is empty, so the indexes collection comes back unchanged.
     */
    @Override
    public void create(EntityContainer etc, Collection indexes) {

    }



}
