/*
 * Declares a HasPriority callback that receives a SessionCallback and one dictionary before a save
 * or delete, with no batch variant and no system flag.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

 public interface DictionaryStorageOperationStartedInterceptor  extends HasPriority {

    void beforeSave(SessionCallback session, BaseDictionary asset) throws Exception;
    void beforeDelete(SessionCallback session, BaseDictionary asset) throws Exception;
}
