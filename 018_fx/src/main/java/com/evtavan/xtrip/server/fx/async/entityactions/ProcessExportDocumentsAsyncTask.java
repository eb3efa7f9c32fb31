/*
 * Processes a collection of export document references in one asynchronous run via
 * ExportDocumentsHelper.processDocuments. It then hands the messages gathered along the way to the
 * task callback.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.export.service.ExportDocumentsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessExportDocumentsAsyncTask implements AsyncTask<Collection<EntityReference<ExportDocument>>, Void> {
    @Override
    public Void execute(Collection<EntityReference<ExportDocument>> parameters, TaskExecutionCallback callback) throws Exception {
        // The helper fills this list. Messages reach the callback only after processing returns,
        // so if the helper throws, none of them are reported.
        List<Message> messages = new ArrayList<>();
        ExportDocumentsHelper.processDocuments(parameters, messages, true);
        callback.addMessages(messages);
        return null;
    }
}
