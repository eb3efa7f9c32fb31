/*
 * Declares a HasPriority callback that receives a SessionCallback together with one saved asset, a
 * batch of saved assets, or a deleted asset.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

public interface AssetStorageOperationCompletedInterceptor extends HasPriority {

    void afterSave(SessionCallback session, BaseAsset asset) throws Exception;

    <A extends BaseAsset> void afterSave(SessionCallback session, Iterable<A> assets) throws Exception;

    void afterDelete(SessionCallback session, BaseAsset asset) throws Exception;

    /**
     * Implementations count as non-system unless they override this.
     */
    default boolean isSystem(){
        return false;
    }
}
