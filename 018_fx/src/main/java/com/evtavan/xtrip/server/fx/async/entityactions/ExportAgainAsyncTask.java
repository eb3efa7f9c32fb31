/*
 * Creates export documents again for a list of entities. The task first requires at least one
 * export settings entry with both createDocuments and sendData set to true, and fails with a
 * ServiceException if none exists. Each entity is then resolved and passed to
 * ExportDocumentsHelper in list order. The first failure stops the task, so entities before it
 * keep their new documents and the rest are not processed.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.ExportAgainAsyncTaskParameters;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.export.service.ExportDocumentsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportAgainAsyncTask<T extends BaseEntity> implements AsyncTask<ExportAgainAsyncTaskParameters<T>, Void> {

    private static final Logger log = LoggerFactory.getLogger(ExportAgainAsyncTask.class);

    @Override
    public Void execute(ExportAgainAsyncTaskParameters<T> parameters, TaskExecutionCallback callback) throws Exception {
        final SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.createDocuments.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.sendData.name(), true));
        final SearchResult<BasicExportSettingsIndex> res = EntityStorage.get().search(BasicExportSettingsIndex.class, query);
        if (res.getTotalCount() == 0) {
            log.error("reexporting: no settings with createDocuments and sendData equals true");
            throw new ServiceException("no settings with createDocuments and sendData equals true");
        }
        for (EntityReference<T> reference : parameters.getEntities()) {
            // The title starts as the uid so that a failure while resolving still names the entity
            // in the log and the exception; after resolution it becomes the entity's text form.
            String title = reference.getUid();
            try {
                final EntityContainer<T> ctr = EntityStorage.get().resolve(reference);
                title = ctr.getEntity().toString();
                log.debug("reexporting " + title);
                ExportDocumentsHelper.createExportDocuments(ctr, false, null);
            } catch (Throwable t) {
                log.error(String.format("failed create export document for %s: %s", title, t.getMessage()), t);
                throw new ServiceException("failed create export document " + title, t);
            }
        }
        return null;
    }
}
