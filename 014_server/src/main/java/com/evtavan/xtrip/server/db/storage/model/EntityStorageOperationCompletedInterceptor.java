package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;
import com.evtavan.xtrip.server.db.SessionCallback;

import java.util.List;

/**
 * {@link EntityStorage} operation callback handler
 *
 * When registered with {@link EntityStorage}, its <i>after</i> methods are called immediately
 * after operation completing successfully always inside transaction, but before its committing.
 */
public interface EntityStorageOperationCompletedInterceptor extends HasPriority {

    /**
     * The method is called after entity save operation is being completed
     * @param <E> entityType
     * @param db sessionCallback
     * @param ctr entity container after save
     * @param indexes effective list of indexes of entity
     * @param isModified <code>true</code> if entity has been modified (unless its version data), <code>false</code> if only version data has been modified
     * @param context entity operation context ({@link EntityOperationContext})
     * @throws Exception
     */
    <E extends BaseEntity>
    void afterSave(SessionCallback db, EntityContainer<E> ctr,
                   List<BaseIndexData<E, EntityIndex<E>>> indexes, boolean isModified,
                   EntityOperationContextData context)
            throws Exception;

    /**
     * The method is called after entity delete operation is being completed
     * @param <E> entityType
     * @param db sessionCallback
     * @param ctr entity container before delete
     * @param context entity operation context ({@link EntityOperationContext})
     * @throws Exception
     */
    <E extends BaseEntity>
    void afterDelete(SessionCallback db, EntityContainer<E> ctr,
                     EntityOperationContextData context)
            throws Exception;

    /**
     * The method is called after entity rollback is being completed. The method is called currently only from database
     * synchronization module, so it might be used for it's detection.
     * @param <E> entityType
     * @param db sessionCallback
     * @param ctr entity container after rollback
     * @param indexes list of effective indexes of entity
     * @throws Exception
     */
    <E extends BaseEntity>
    void afterRollback(SessionCallback db,
                       EntityContainer<E> ctr,
                       List<BaseIndexData<E, EntityIndex<E>>> indexes
    )
            throws Exception;

    /**
     * The method is called after entity has been restored from fail-safe storage (i.e. it was previously deleted)
     * Actually the method is called almost in all cases when some operation over entity is performed because of
     * delayed index updating mechanism ({@link BatchStorage}).
     * @param <E> entityType
     * @param db sessionCallback
     * @param ctr entity container
     * @param indexes list of indexes, existing for given entity
     * @throws Exception
     */
    <E extends BaseEntity>
    void afterRestore(SessionCallback db, EntityContainer<E> ctr, List<BaseIndexData<E, EntityIndex<E>>> indexes)
            throws Exception;

    /**
     * The method is called after entity indexes are being renewed in database
     * @param <E> entityType
     * @param db sessionCallback
     * @param ctr entity container
     * @param indexes list of indexes after renewal
     * @throws Exception
     */
    <E extends BaseEntity>
    void afterIndexUpdate(SessionCallback db, EntityContainer<E> ctr, List<BaseIndexData<E, EntityIndex<E>>> indexes)
            throws Exception;

}
