/*
 * Declares a HasPriority callback that receives a SessionCallback and one dictionary after a save
 * or delete; unlike the asset variant, it has no batch save.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

public interface DictionaryStorageOperationCompletedInterceptor  extends HasPriority {

    void afterSave(SessionCallback session, BaseDictionary asset) throws Exception;
    void afterDelete(SessionCallback session, BaseDictionary asset) throws Exception;

    /**
     * Implementations count as non-system unless they override this.
     */
    default boolean isSystem(){
        return false;
    }
}
