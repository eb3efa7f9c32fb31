/*
 * Routes the creation flow by document type: returns "YES" when FinanceDocumentsHelper classes the
 * shipment holders batch's type as consolidated, and "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

public class FinanceDocumentsCreateConsolidatedRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        FinanceDocumentsIbusHelper.ShipmentHoldersBatch shipmentHoldersBatch
                = (FinanceDocumentsIbusHelper.ShipmentHoldersBatch) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCH);
        FinanceDocumentType type = shipmentHoldersBatch.getType();
        boolean consolidated = FinanceDocumentsHelper.isConsolidated(type);
        // These two literals are the only keys this provider can return.
        return consolidated ? "YES" : "NO";
    }
}
