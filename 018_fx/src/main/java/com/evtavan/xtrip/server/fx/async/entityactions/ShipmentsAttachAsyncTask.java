/*
 * Attaches shipments to a finance document through two synchronous integration-bus routes that
 * share one context map. "shipments:attach" runs first, and its messages and changed/deleted
 * entities are collected. "finance-documents:render-and-save" then runs for the same document. The
 * result carries only the attach route's change data.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.ShipmentsAttachTaskParameters;
import com.evtavan.xtrip.common.fx.async.ShipmentsAttachTaskResult;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.HashMap;
import java.util.Map;

public class ShipmentsAttachAsyncTask implements AsyncTask<ShipmentsAttachTaskParameters, ShipmentsAttachTaskResult> {
    @Override
    public ShipmentsAttachTaskResult execute(ShipmentsAttachTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        ChangeData changedData = new ChangeData();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), parameters.getFinanceDocument());
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), parameters.getShipments());
        // The route must leave a message map under "messages". Without it the cast yields null and
        // values() throws NullPointerException.
        IntegrationBusFacade.get().processRouteSync("shipments:attach", context);
        callback.addMessages(((Map<String, Message>) context.get("messages")).values());
        ChangeData lChangeData;
        lChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        // Change data is optional; when it is null, the result's changed and deleted sets stay
        // empty.
        if (lChangeData != null) {
            changedData.getChanged().addAll(lChangeData.getChanged());
            changedData.getDeleted().addAll(lChangeData.getDeleted());
        }

        // Clearing drops the shipment references and the attach outputs, so the render route sees
        // only the document reference. The render route's own messages and changes are never read.
        context.clear();
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), parameters.getFinanceDocument());
        IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
        ShipmentsAttachTaskResult result = new ShipmentsAttachTaskResult();
        result.setChangeData(changedData);
        return result;
    }
}
