/*
 * Adds products to shipments through the "shipments:products-include" route, then renders and
 * saves each finance document the route reports. The context carries the date, the product and
 * shipment references, and a contract type taken from the first shipment when the shipment and its
 * contract resolve. The consolidated and prepayment flags are both set to false. Messages and
 * changed/deleted entities come from the include route only, and the render calls reuse the
 * cleared map.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.async.ShipmentsProductsIncludeTaskParameters;
import com.evtavan.xtrip.common.fx.async.ShipmentsProductsIncludeTaskResult;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ShipmentsProductsIncludeAsyncTask implements AsyncTask<ShipmentsProductsIncludeTaskParameters, ShipmentsProductsIncludeTaskResult> {

    @Override
    public ShipmentsProductsIncludeTaskResult execute(ShipmentsProductsIncludeTaskParameters parameters, TaskExecutionCallback callback) throws Exception {
        ChangeData changedData = new ChangeData();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), parameters.getDate());
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), parameters.getProducts());
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), parameters.getShipments());
        // Only the first shipment in the collection's iteration order is consulted, so shipments
        // with different contracts still get a single contract type. An empty collection passes
        // null to resolve.
        EntityContainer<Shipment> shipmentCtr = EntityStorage.get().resolve(parameters.getShipments().stream().findFirst().orElse(null));
        if (shipmentCtr != null) {
            EntityContainer<Contract> contractCtr = EntityStorage.get().resolve(shipmentCtr.getEntity().getContract());
            // If the contract does not resolve, CONTRACT_TYPE is left out of the context rather
            // than set to null.
            if (contractCtr != null) {
                context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), contractCtr.getEntity().getContractType());
            }
        }
        // Both flags are always false here, whatever the parameters hold.
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), false);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
        IntegrationBusFacade.get().processRouteSync("shipments:products-include", context);
        // The route must leave a message map under "messages"; otherwise values() throws
        // NullPointerException.
        callback.addMessages(((Map<String, Message>) context.get("messages")).values());
        Collection<EntityReference<FinanceDocument>> documents =
                (Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name());
        ChangeData lChangeData;
        lChangeData = (ChangeData) context.get(IBusStandardContextKeys.CHANGED_DATA.name());
        if (lChangeData != null) {
            changedData.getChanged().addAll(lChangeData.getChanged());
            changedData.getDeleted().addAll(lChangeData.getDeleted());
        }
        // documents must be non-null. Each reference gets its own render-and-save run with a
        // freshly cleared context.
        for (EntityReference<FinanceDocument> document : documents) {
            context.clear();
            context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
            IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", context);
        }
        ShipmentsProductsIncludeTaskResult result = new ShipmentsProductsIncludeTaskResult();
        result.setChangeData(changedData);
        result.getDocuments().clear();
        result.getDocuments().addAll(documents);
        return result;
    }
}
