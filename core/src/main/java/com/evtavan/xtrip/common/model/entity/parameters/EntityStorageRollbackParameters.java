package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a rollback to an earlier version.
 */
public class EntityStorageRollbackParameters extends BaseEntityStorageWriteParameters<EntityStorageRollbackParameters> {

    /**
     * Only the context and ignoreInterceptors inherited options.
     */
    private static final long serialVersionUID = -7040961740402185640L;
}
