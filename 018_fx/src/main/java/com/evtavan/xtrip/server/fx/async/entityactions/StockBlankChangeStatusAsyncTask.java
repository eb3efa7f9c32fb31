/*
 * Applies the requested date, usage status and validator to each referenced stock blank by passing
 * its resolved container to RegisterStockOrderHelper.changeBlankProperties. A reference that does
 * not resolve yields an ERROR message naming its caption. Any message the helper returns is also
 * relayed to the callback. Progress advances by an equal share per reference in both cases, and
 * interrupt checks between steps let a cancelled task stop.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.StockBlankChangeStatusProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.stockcontrol.RegisterStockOrderHelper;

public class StockBlankChangeStatusAsyncTask implements AsyncTask<StockBlankChangeStatusProperties, Void> {

	@Override
	public Void execute(StockBlankChangeStatusProperties props, TaskExecutionCallback callback) throws Exception {
		StockBlankChangeStatusAsyncTask.throwIfInterrupted();
		callback.setProgress((byte)0, "");

		EntityStorage storage = EntityStorage.get();
		float prc = 0.0F;
		float prcEl = 100.0F;
		// The share per reference is 100/size, so 5 references step 20, 40, 60, 80, 100. An empty
		// list skips the division and the loop.
		if (props.getReferences().size() != 0) {
			prcEl /= props.getReferences().size();
		}

		for (EntityReference<StockBlank> ref : props.getReferences()) {


			StockBlankChangeStatusAsyncTask.throwIfInterrupted();
			EntityContainer<StockBlank> ctr = storage.resolve(ref);
			StockBlankChangeStatusAsyncTask.throwIfInterrupted();
			if (ctr == null) {
				Message msg = SystemHelper.createMessage(MessageType.ERROR, "Could not load container for reference: " + ref.getCaption(), new Object[0]);
				callback.addMessages(new Message[]{msg});
				prc += prcEl;
				callback.setProgress((byte)prc, "");
				continue;
			}
			StockBlankChangeStatusAsyncTask.throwIfInterrupted();
			// A null result means nothing to report. A non-null message is added, and the loop
			// carries on with the next reference.
			Message msg = RegisterStockOrderHelper.changeBlankProperties(ctr, props.getDate(), props.getUsageStatus(), props.getValidator());
			if (msg != null) {
				callback.addMessages(new Message[]{msg});
			}
			prc += prcEl;
			callback.setProgress((byte)prc, "");
		}
		return null;
	}

	private static void throwIfInterrupted() throws InterruptedException {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}
	}

}
