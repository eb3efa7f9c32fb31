/*
 * Cascades an entity deletion to the file documents and system log items tied to it. When the
 * deleted entity is not itself a BaseFileDocument, two index searches find documents that hold it
 * as their single owner or among several owners. Each such document is either deleted or detached
 * and saved again, marked with the data source "delete owner". In every case, system log items
 * whose reference type and uid match the deleted entity are then removed from asset storage.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class EntityDeleteInterceptor implements EntityInterceptor {


    @Override
    public double getPriority() {
        return 1000;
    }


    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Deleting a file document skips both passes, so documents indexed with that document as
        // owner are left as they are.
        if (!(data.getEntity() instanceof BaseFileDocument)) {
            SearchQuery query = new SearchQuery();
            // First pass covers indexes whose owner equals the reference; hits whose source
            // doesn't resolve or isn't a BaseFileDocument are skipped.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicDocumentIndex.Property.owner.name(), data.toReference()));
            query.getPreferredProperties().add(BasicDocumentIndex.Property.owner.name());
            EntityStorage es = EntityStorage.get();
            for (BasicDocumentIndex index : es.search(BasicDocumentIndex.class, query).getData()) {
                EntityContainer<?> ctr=es.resolve(index.getSource());
                if(ctr!=null && ctr.getEntity() instanceof BaseFileDocument) {
                    BaseFileDocument doc = (BaseFileDocument) ctr.getEntity();
                    // A document flagged deleteWithOwner is deleted with its owner; otherwise its
                    // owner is cleared and it is saved.
                    if (doc.isDeleteWithOwner()) {
                        es.delete(ctr);
                    } else {
                        ctr.getVersionInfo().setDataSource("delete owner");
                        doc.setOwner(null);
                        es.save(ctr, true);
                    }
                }
            }
            query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.contains(BasicDocumentIndex.Property.ownersUids.name(), data.toReference()));
            query.getPreferredProperties().add(BasicDocumentIndex.Property.ownersUids.name());
            for (BasicDocumentIndex index : es.search(BasicDocumentIndex.class, query).getData()) {
                EntityContainer<?> ctr=es.resolve(index.getSource());
                if(ctr!=null && ctr.getEntity() instanceof BaseFileDocument) {
                    BaseFileDocument doc = (BaseFileDocument) ctr.getEntity();
                    // Deleted only when flagged and holding fewer than two owners. Example: owners
                    // A and B, deleting A gives size 2, so A is removed from the list and the
                    // document is saved with B alone.
                    if (doc.isDeleteWithOwner() && doc.getOwners().size() < 2) {
                        es.delete(ctr);
                    } else {
                        ctr.getVersionInfo().setDataSource("delete owner");
                        doc.getOwners().remove(data.toReference());
                        es.save(ctr, true);
                    }
                }
            }
        }
        // Runs for every deleted entity, file documents included, matching log items by entity
        // type name and uid.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceType.name(), data.getEntityType().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), data.getUid()));
        query.getPreferredProperties().add(BaseAsset.Property.uid.name());
        AssetsStorage as = AssetsStorage.get();
        for (SysLogItem item : as.search(SysLogItem.class, query).getData()) {
            as.delete(item);
        }
    }
}
