/*
 * Runs correction finance-document creation as an asynchronous task. The correction parameters go
 * to FinanceDocumentsCreateTaskHelper.create, and the helper's result is returned unchanged. An
 * inline adapter passes the helper's progress and message reports on to the task's
 * TaskExecutionCallback.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCorrectionCreateTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.finance.document.FinanceDocumentsCreateTaskHelper;

import java.util.Collection;

public class FinanceDocumentCorrectionCreateAsyncTask
        implements AsyncTask<FinanceDocumentsCorrectionCreateTaskParameters, FinanceDocumentsCreateTaskResult> {
    @Override
    public FinanceDocumentsCreateTaskResult execute(FinanceDocumentsCorrectionCreateTaskParameters parameters,
                                                    TaskExecutionCallback callback) throws Exception {
        // Java picks the create overload at compile time from the declared correction parameter
        // type. Any exception thrown by the helper or by the callback escapes execute.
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
