/*
 * Creates consolidated finance documents by delegating to
 * FinanceDocumentsCreateTaskHelper.createConsolidated and returning its result. The helper reports
 * through its own callback interface, so an anonymous adapter forwards each progress update and
 * message collection to the task's callback unchanged.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.finance.document.FinanceConsolidatedDocumentsCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.finance.document.FinanceDocumentsCreateTaskHelper;

import java.util.Collection;

public class FinanceConsolidatedDocumentCreateAsyncTask implements AsyncTask<FinanceConsolidatedDocumentsCreateTaskParameters, FinanceDocumentsCreateTaskResult> {

    @Override
    public FinanceDocumentsCreateTaskResult execute(FinanceConsolidatedDocumentsCreateTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        return FinanceDocumentsCreateTaskHelper.createConsolidated(parameters, new FinanceDocumentsCreateTaskHelper.FinanceDocumentsCreateTaskCallback() {
            @Override
            public void setProgress(byte progress, String message) throws Exception {
                // Progress values are passed through as given, so their range is whatever the
                // helper sends.
                callback.setProgress(progress, message);
            }

            @Override
            public void addMessages(Collection<Message> messages) throws Exception {
                callback.addMessages(messages);
            }
        });
    }
}
