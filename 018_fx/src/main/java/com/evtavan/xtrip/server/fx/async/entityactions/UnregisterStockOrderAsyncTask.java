/*
 * Resolves the referenced stock order and asks RegisterStockOrderHelper.unregisterBlanks to
 * unregister its blanks, then forwards any message it returns to the callback. The result is
 * always true, so the caller learns the outcome only from that message. No progress is reported
 * and the interrupt flag is not checked.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.stockcontrol.RegisterStockOrderHelper;

public class UnregisterStockOrderAsyncTask implements AsyncTask<EntityReference<StockOrder>, Boolean>{

	@Override
	public Boolean execute(EntityReference<StockOrder> property, TaskExecutionCallback callback) throws Exception {
		EntityContainer<StockOrder> order = EntityStorage.get().resolve(property);
		Message msg = RegisterStockOrderHelper.unregisterBlanks(order);
		if(msg!=null){
			callback.addMessages(msg);
		}
		return true;
	}

}
