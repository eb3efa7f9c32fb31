/*
 * Registers the blanks of a single stock order as an asynchronous task. It resolves the order
 * reference, runs RegisterStockOrderHelper.registerBlanks, reports progress and messages, and
 * returns whether any error messages were produced.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.stockcontrol.RegisterStockOrderHelper;

import java.util.Set;

public class RegisterStockOrderAsyncTask
        implements AsyncTask<EntityReference<StockOrder>, Boolean> {
    @Override
    public Boolean execute(EntityReference<StockOrder> parameters, TaskExecutionCallback callback) throws Exception {
        // Thread.interrupted clears the interrupt flag. Cancellation is therefore turned into an
        // InterruptedException here, both before and after the registration step.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        callback.setProgress((byte) 10, "");
        Set<Message> messages = RegisterStockOrderHelper.registerBlanks(EntityStorage.get().resolve(parameters));
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        callback.setProgress((byte) 90, "");
        callback.addMessages(messages);
        // One error message anywhere in the set makes the task result false.
        return !MessageHelper.hasErrorMessages(messages);
    }
}
