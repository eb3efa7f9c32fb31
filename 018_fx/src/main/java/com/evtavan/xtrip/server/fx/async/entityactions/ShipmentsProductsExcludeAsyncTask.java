/*
 * Excludes product batches from shipments through the "shipments:products-exclude" integration-bus
 * route, then re-renders and saves every finance document the route reports. One context map is
 * reused: first it carries the batches and the remove-empty-shipment flag, then it is cleared and
 * refilled for each document. Messages and change data come from the exclude route only, and the
 * result also lists the affected documents.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.ShipmentsProductsExcludeTaskParameters;
import com.evtavan.xtrip.common.fx.async.ShipmentsProductsExcludeTaskResult;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ShipmentsProductsExcludeAsyncTask
        implements AsyncTask<ShipmentsProductsExcludeTaskParameters, ShipmentsProductsExcludeTaskResult> {
    @Override
    public ShipmentsProductsExcludeTaskResult execute(ShipmentsProductsExcludeTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        ChangeData changeData = new ChangeData();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), parameters.getProductBatches());
        context.put(IBusFinanceContextKeys.REMOVE_EMPTY_SHIPMENT.name(), parameters.isRemoveEmptyShipment());
        IntegrationBusFacade.get().processRouteSync("shipments:products-exclude", context);
        // "messages" must hold a Map after the route; a missing entry makes values() fail with
        // NullPointerException.
        callback.addMessages(((Map<String, Message>) context.get("messages")).values());

        // This is an unchecked cast of whatever the route stored. A null collection makes the loop
        // below throw.
        Collection<EntityReference<FinanceDocument>> documents =
                (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
        ChangeData lChangeData;
        lChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        if (lChangeData != null) {
            changeData.getChanged().addAll(lChangeData.getChanged());
            changeData.getDeleted().addAll(lChangeData.getDeleted());
        }

        // There is one render call per document; for example, two references mean two
        // render-and-save runs. Clearing first keeps earlier keys out of each call.
        for (EntityReference<FinanceDocument> document : documents) {
            context.clear();
            context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
            IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
        }
        ShipmentsProductsExcludeTaskResult result = new ShipmentsProductsExcludeTaskResult();

        result.setChangeData(changeData);
        // Clearing before addAll makes the documents list match the route's references exactly
        // instead of appending to existing contents.
        result.getDocuments().clear();
        result.getDocuments().addAll(documents);
        return result;
    }
}
