/*
 * Decides whether a stock order can be released from its blanks and, if so, unregisters them. The
 * task counts stock blank index entries that list the order's uid and have a usage status other
 * than NEW or RETURN. Any such entry counts as external usage, and the task returns false with
 * nothing changed. Otherwise the order is resolved from storage, its blanks are unregistered
 * through RegisterStockOrderHelper, any resulting message goes to the callback, and true is
 * returned.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.stockcontrol.UsageStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.stockcontrol.RegisterStockOrderHelper;

/**
 * Check stock order on external usage, and unregister it, if there are no usage
 */
public class CheckAndUnregisterStockOrderAsyncTask implements AsyncTask<EntityReference<StockOrder>, Boolean> {
    @Override
    public Boolean execute(EntityReference<StockOrder> parameters, TaskExecutionCallback callback) throws Exception {
        SearchQuery query = new SearchQuery();
        // Only the total is needed, so the search is asked for a count instead of rows.
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.getCriteria().getCriterions().add(SearchCriterion.contains(StockBlankIndex.Property.orders.name(), parameters.getUid()));
        // The two criteria are combined, so a blank is counted only if it belongs to this order
        // and its status is neither NEW nor RETURN.
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.ne(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                SearchCriterion.ne(StockBlankIndex.Property.usageStatus.name(), UsageStatus.RETURN)
        ));
        int totalCount = EntityStorage.get().search(StockBlankIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getTotalCount();
        if(totalCount > 0){
            return false;
        }
        Message message = RegisterStockOrderHelper.unregisterBlanks(EntityStorage.get().resolve(parameters));
        if(message != null){
            callback.addMessages(message);
        }
        return true;
    }
}
