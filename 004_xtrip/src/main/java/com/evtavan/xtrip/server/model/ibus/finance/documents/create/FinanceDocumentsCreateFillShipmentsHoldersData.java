/*
 * Narrows each split shipment holder's finance document data list to the single
 * FinanceDocumentData from the context. A holder keeps that entry only if one of its existing
 * entries has the same type and the same vendor-document flag; otherwise its list ends up empty.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsCreateFillShipmentsHoldersData extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        Collection<ShipmentHolder> shipmentHolders = (Collection<ShipmentHolder>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_SPLITTED);
        FinanceDocumentData financeDocumentData = (FinanceDocumentData) context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_DATA);

        for (ShipmentHolder shipmentHolder : shipmentHolders) {
            // For example, a holder with entries (type A, not vendor) and (type B, vendor) and
            // context data (type B, vendor) ends with a list holding only the context data. With
            // context data of type C, the list ends up empty.
            Set<FinanceDocumentData> types = shipmentHolder.getDatas().stream()
                    .filter(item -> item.getType() == financeDocumentData.getType() && item.isVendorDocument() == financeDocumentData.isVendorDocument())
                    .collect(Collectors.toSet());
            // The list is cleared in every case, so a holder with no matching entry is left with
            // nothing.
            shipmentHolder.getDatas().clear();
            if (!types.isEmpty()) {
                shipmentHolder.getDatas().add(financeDocumentData);
            }
        }
    }
}
