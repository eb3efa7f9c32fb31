/*
 * Updates billing items of shipments via the "shipments:update" route, then renders and saves each
 * finance document it reports. Change data from the route is merged into a fresh ChangeData. The
 * input shipments and the reported documents are then added to the changed set, so they are listed
 * even when the route reported no change. The result also lists the documents.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.ShipmentsBillingItemsUpdateTaskParameters;
import com.evtavan.xtrip.common.fx.async.ShipmentsBillingItemsUpdateTaskResult;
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

public class ShipmentsUpdateAsyncTask implements AsyncTask<ShipmentsBillingItemsUpdateTaskParameters, ShipmentsBillingItemsUpdateTaskResult> {
    @Override
    public ShipmentsBillingItemsUpdateTaskResult execute(ShipmentsBillingItemsUpdateTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        ChangeData changeData = new ChangeData();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), parameters.getShipments());
        IntegrationBusFacade.get().processRouteSync("shipments:update", context);
        // A missing "messages" entry makes this line throw NullPointerException.
        callback.addMessages(((Map<String, Message>) context.get("messages")).values());
        Collection<EntityReference<FinanceDocument>> documents =
                (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
        ChangeData lChangeData;
        lChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        // Null change data is skipped; the changed set still receives the shipments and documents
        // below.
        if (lChangeData != null) {
            changeData.getChanged().addAll(lChangeData.getChanged());
            changeData.getDeleted().addAll(lChangeData.getDeleted());
        }
        // Each document is rendered separately with a cleared context; for example, three
        // references give three route calls. A null collection fails here.
        for (EntityReference<FinanceDocument> document : documents) {
            context.clear();
            context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
            IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
        }
        // These go in after the route's own entries, so the changed set names every input shipment
        // and every reported document.
        changeData.getChanged().addAll(parameters.getShipments());
        changeData.getChanged().addAll(documents);
        ShipmentsBillingItemsUpdateTaskResult result = new ShipmentsBillingItemsUpdateTaskResult();
        result.setChangeData(changeData);
        result.getDocuments().clear();
        result.getDocuments().addAll(documents);

        return result;
    }
}
