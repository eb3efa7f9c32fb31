/*
 * Creates finance documents from shipments as an asynchronous task. The whole job goes to
 * FinanceDocumentsCreateTaskHelper.create with the shipment-based parameters, and the helper's
 * result is returned.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateFromShipmentTaskParameters;
import com.evtavan.xtrip.common.model.finance.document.FinanceDocumentsCreateTaskResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.finance.document.FinanceDocumentsCreateTaskHelper;

import java.util.Collection;

public class FinanceDocumentsCreateFromShipmentAsyncTask
        implements AsyncTask<FinanceDocumentsCreateFromShipmentTaskParameters, FinanceDocumentsCreateTaskResult> {
    @Override
    public FinanceDocumentsCreateTaskResult execute(FinanceDocumentsCreateFromShipmentTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        return FinanceDocumentsCreateTaskHelper.create(parameters,
                new FinanceDocumentsCreateTaskHelper.FinanceDocumentsCreateTaskCallback() {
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
