/*
 * Declares a HasPriority callback that receives a SessionCallback and an entity container on save
 * and on delete.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

public interface EntityInterceptor extends HasPriority {

    void onSave(SessionCallback session, EntityContainer<?> container) throws Exception;

    void onDelete(SessionCallback session, EntityContainer<?> container) throws Exception;

    /**
     * Implementations count as non-system unless they override this.
     */
    default boolean isSystem() {
        return false;
    }
}
