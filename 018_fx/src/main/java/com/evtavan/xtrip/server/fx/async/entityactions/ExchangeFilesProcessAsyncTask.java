/*
 * Runs exchange document processing for the documents chosen in the export properties and reports
 * progress to the task callback. A single reference is resolved and processed directly at fixed
 * progress marks. For several, the query restricted to the chosen uids is searched, the processor
 * registered for the first document's type sorts the results, and each document is processed under
 * its own lock. Interruption is checked between steps with Thread.interrupted, which clears the
 * flag before InterruptedException is thrown.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.ExportProperties;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExchangeFilesProcessAsyncTask implements AsyncTask<ExportProperties, Void> {
    @Override
    @SuppressWarnings("unchecked")
    public Void execute(ExportProperties parameters, TaskExecutionCallback callback) throws Exception {
        checkInterruption();
        // Exactly one reference takes the direct path; any other count, including zero, goes
        // through the query path.
        if (parameters.getReferenceList().size() == 1)
            processExchangeFile(parameters, callback);
        else
            processExchangeFiles(parameters, callback);
        return null;
    }

    private void processExchangeFile(ExportProperties parameters, TaskExecutionCallback callback) throws Exception {
        checkInterruption();
        // The single-document path reports fixed marks of 10, 30 and 90 and never sends 100.
        callback.setProgress((byte) 10, "");
        EntityContainer container = EntityStorage.get().resolve((EntityReference) parameters.getReferenceList().get(0));
        callback.setProgress((byte) 30, "");
        ExchangeProcessHelper.processExchangeDocument(container);
        callback.setProgress((byte) 90, "");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void processExchangeFiles(ExportProperties parameters, TaskExecutionCallback callback) throws Exception {
        checkInterruption();
        // Progress starts at 20 and the remaining 80 points are shared across the found documents;
        // with 4 documents each step is 20, giving 40, 60, 80 and 100.
        float progress = 20;
        float step = 80;
        // The uid restriction is added to the caller's query object itself, so the search returns
        // only the selected documents.
        parameters.getQuery().getCriteria().getCriterions().add(SearchCriterion.in("uid", parameters.getUids().toArray()));
        List<EntityIndex<BaseExchangeDocument>> data = EntityStorage.get().search(parameters.getEntityIndexType(), parameters.getQuery()).getData();
        if (data.size() != 0) {
            step = step / data.size();
            EntityContainer<BaseExchangeDocument> container = EntityStorage.get().resolve(data.get(0).getSource());
            // The processor is looked up by the first document's type only and is used just to
            // sort the whole list.
            ExchangeProcessor<BaseExchangeDocument> processor = Environment.getPublished(ExchangeProcessorRegistry.class).get(container.getEntity()
                    .getType());
            // Without a processor, the first document's messages are replaced by a single error,
            // it is marked ERROR and saved, and then the task fails with an exception.
            if (processor == null) {
                container.getEntity().getMessages().clear();
                container.getEntity().getMessages()
                        .add(SystemHelper.createMessage(MessageType.ERROR, "ExchangeFilesProcess_ProcessorsNotFound", container.getEntity().getType()));
                container.getEntity().setStatus(ProcessingStatus.ERROR);
                container.getVersionInfo().setDataSource("process exchange doc");
                EntityStorage.get().save(container, true);
                throw new Exception("no processors found for file type " + container.getEntity().getType());
            }
            if (Thread.interrupted())
                throw new InterruptedException();
            processor.sortSearchResults(data);
        }
        checkInterruption();
        callback.setProgress((byte) progress, "");
        for (EntityIndex<BaseExchangeDocument> index : data) {
            // LockUtil.lock is given a 10-second timeout, the processing action, and a fallback
            // that adds a lock warning to the callback.
            if (parameters.getUids().contains(index.getUid()))
                LockUtil.lock(index.getSource(), 10, TimeUnit.SECONDS, () -> {
                    EntityContainer<BaseExchangeDocument> container2 = EntityStorage.get().resolve(index.getSource());
                    ExchangeProcessHelper.processExchangeDocument(container2);
                }, () -> callback.addMessages(Messages.getWarningFailedToTakeLock(index.getSource())));
            if (Thread.interrupted())
                throw new InterruptedException();
            // Progress advances for every document, including ones skipped or not locked.
            progress += step;
            callback.setProgress((byte) progress, "");
        }
    }

    private static void checkInterruption() throws InterruptedException {
        if (Thread.interrupted())
            throw new InterruptedException();
    }
}
