/*
 * Detaches shipments from a finance document in two steps over one reused context map. The
 * "shipments:detach" route runs with the document and shipment references, and its messages and
 * change data are harvested. The cleared map then drives "finance-documents:render-and-save" for
 * that document. The returned result holds the detach route's changed and deleted entities only.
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

public class ShipmentsDetachAsyncTask implements AsyncTask<ShipmentsAttachTaskParameters, ShipmentsAttachTaskResult> {
    @Override
    public ShipmentsAttachTaskResult execute(ShipmentsAttachTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        ChangeData changedData = new ChangeData();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), parameters.getFinanceDocument());
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), parameters.getShipments());
        IntegrationBusFacade.get().processRouteSync("shipments:detach", context);
        // Throws NullPointerException if the route put no message map under "messages".
        callback.addMessages(((Map<String, Message>) context.get("messages")).values());
        ChangeData lChangeData;
        lChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        // A route that reports no change data leaves the copied sets empty rather than failing.
        if (lChangeData != null) {
            changedData.getChanged().addAll(lChangeData.getChanged());
            changedData.getDeleted().addAll(lChangeData.getDeleted());
        }
        // Clearing before the render call keeps the shipment references and the detach outputs
        // from reaching that route. Nothing the render route writes back is collected.
        context.clear();
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), parameters.getFinanceDocument());

        IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
        ShipmentsAttachTaskResult result = new ShipmentsAttachTaskResult();
        result.setChangeData(changedData);
        return result;
    }
}
