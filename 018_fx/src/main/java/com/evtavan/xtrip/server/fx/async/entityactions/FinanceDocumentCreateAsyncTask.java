/*
 * Runs ordinary finance-document creation as an asynchronous task. The parameters go straight to
 * FinanceDocumentsCreateTaskHelper.create, and its result becomes the task result. An anonymous
 * callback forwards each progress update and message batch from the helper to the
 * TaskExecutionCallback.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.finance.document.FinanceDocumentsCreateTaskHelper;

import java.util.Collection;

public class FinanceDocumentCreateAsyncTask
        implements AsyncTask<FinanceDocumentsCreateTaskParameters, FinanceDocumentsCreateTaskResult> {

    @Override
    public FinanceDocumentsCreateTaskResult execute(FinanceDocumentsCreateTaskParameters parameters,
                                                    TaskExecutionCallback callback) throws Exception {
        return FinanceDocumentsCreateTaskHelper.create(
                parameters, new FinanceDocumentsCreateTaskHelper.FinanceDocumentsCreateTaskCallback() {
                    @Override
                    public void setProgress(byte progress, String message) throws Exception {
                        callback.setProgress(progress, message);
                    }

                    @Override
                    public void addMessages(Collection<Message> messages) throws Exception {
                        callback.addMessages(messages);
                    }
                });
    }
}
