/*
 * Declares a HasPriority callback that receives a SessionCallback and one asset before a save or
 * delete; there is no batch variant and no system flag.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

public interface AssetStorageOperationStartedInterceptor  extends HasPriority {

     void beforeSave(SessionCallback session, BaseAsset asset) throws Exception;
     void beforeDelete(SessionCallback session, BaseAsset asset) throws Exception;
}
