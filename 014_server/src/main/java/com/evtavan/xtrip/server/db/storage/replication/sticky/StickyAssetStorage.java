/*
 * Asset storage that holds no data itself. Every method casts the session it is given to the
 * sticky session type and forwards the same arguments to the asset storage of the substorage bound
 * to that session, using the bound subsession in place of the outer one. Results and exceptions
 * from the substorage are returned or thrown unchanged, so which backend serves a call depends
 * only on the binding carried by the session.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;

class StickyAssetStorage implements AssetPhysicalStorage {

    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> cls, SearchQuery query, PhysicalStorageSession session) throws Exception {
        // The cast means any other session implementation fails here with a ClassCastException
        // before the substorage is reached; the bound substorage and subsession are read from the
        // session on each call, not cached.
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getAssetStorage().searchAssets(cls, query, castedSession.getBoundSubsession());
    }

    /**
     * Overload of searchAssets for projection queries; the routing is the same, and only the query
     * and result types differ.
     */
    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> cls, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getAssetStorage().searchAssets(cls, query, castedSession.getBoundSubsession());
    }

    /**
     * The restore data is forwarded as is, so any rollback handling is left entirely to the bound
     * substorage.
     */
    @Override
    public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getAssetStorage().saveAsset(asset, restoreData, castedSession.getBoundSubsession());
    }


    @Override
    public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getAssetStorage().deleteAsset(asset, castedSession.getBoundSubsession());
    }

    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getAssetStorage().loadAsset(cls, uid, castedSession.getBoundSubsession());
    }

    /**
     * Date range, sort order and limit pass through untouched, including nulls, so their meaning
     * is whatever the bound asset storage gives them.
     */
    @Override
    public <A extends BaseAsset> List<String> getAssetUids(Class<A> cls, Date startDate, Date endDate, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getAssetStorage().getAssetUids(cls, startDate, endDate, sortOrder, limit, castedSession.getBoundSubsession());
    }

    @Override
    public <A extends BaseAsset> boolean isAssetExist(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getAssetStorage().isAssetExist(cls, uid, castedSession.getBoundSubsession());
    }
}
