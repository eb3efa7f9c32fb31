/*
 * Supplies the shipments linked to a finance document as targets for further processing. It reads
 * the storage context and the finance document from the message context, resolves each related
 * shipment reference against storage, and returns only the containers that resolve to a non-empty
 * entity.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class ShipmentsTargetProvider extends BaseTargetsProvider<EntityContainer<Shipment>> {

    @Override
    public Collection<EntityContainer<Shipment>> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT);
        // Resolving each reference may yield an empty container. Those are filtered out, so a
        // document whose related shipments all fail to resolve yields an empty collection rather
        // than an error.
        return financeDocument.getRelatedShipments()
                .stream().map(shipment -> EntityStorageHelper.resolve(shipment,storageContext))
                .filter(EntityStorageHelper::nonEmpty)
                .collect(Collectors.toList());
    }

}
