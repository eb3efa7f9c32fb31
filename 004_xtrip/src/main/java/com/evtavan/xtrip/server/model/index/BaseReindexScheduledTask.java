/*
 * Scheduled job that rebuilds the indexes of the single entity type a subclass names, logging the
 * start and the end at debug level.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

public abstract class BaseReindexScheduledTask extends BaseScheduledTask {
    @Override
    protected void doJob() throws Exception {
        Class<? extends BaseEntity> entityType = getEntityType();
        log.debug(String.format("BEGIN reindexing entities of type %s", entityType.getName()));
        try {
            IndexBuilderHelper.rebuild(entityType);
        } catch (Throwable e) {
            log.error(String.format("unable to rebuild indexes for %s", entityType.getName()), e);
        } finally {
            log.debug(String.format("END reindexing entities of type %s", entityType.getName()));
        }
    }

    protected abstract <E extends BaseEntity> Class<E> getEntityType();
}
