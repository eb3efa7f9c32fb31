/*
 * Builds the index row for a licence document: create copies status, app id, the licence update
 * date and the metadata note and installation date into a LicenceDocumentIndexData and adds it to
 * the caller's collection. The getters tell the storage layer which entity, index and data classes
 * this handler pairs. Metadata is optional, so every field read from it falls back to null.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocument;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndex;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class LicenceDocumentIndexHandler implements IndexHandler<LicenceDocument, LicenceDocumentIndex> {

    @Override
    public Class<? extends BaseIndexData<LicenceDocument, LicenceDocumentIndex>> getDataClass() {
        return LicenceDocumentIndexData.class;
    }

    @Override
    public Class<LicenceDocumentIndex> getIndexClass() {
        return LicenceDocumentIndex.class;
    }

    @Override
    public Class<LicenceDocument> getEntityType() {
        return LicenceDocument.class;
    }

    @Override
    public void create(EntityContainer<LicenceDocument> etc, Collection<BaseIndexData<LicenceDocument, LicenceDocumentIndex>> indexes) {
        LicenceDocumentIndexData data = new LicenceDocumentIndexData();
        LicenceDocument licence = etc.getEntity();
        // A container without an entity yields no index row at all, and the collection is left
        // unchanged.
        if(licence != null) {
            data.setStatus(licence.getStatus());
            data.setAppId(licence.getAppId());
            data.setLicenceLastDateUpdated(licence.getLastDateUpdated());
            data.setNote(licence.getMetadata() != null ? licence.getMetadata().getNote() : null);
            data.setInstallationLastDateUpdated(licence.getMetadata() != null ?   licence.getMetadata().getInstallationLastDateUpdated() : null);
            DataAggregator aggregator = new DataAggregator();
            // Only the metadata note is passed to the aggregator; status and app id are stored as
            // separate fields but are not part of the aggregated string.
            aggregator.aggregate(licence.getMetadata() != null ?   licence.getMetadata().getNote() : null);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }
}
