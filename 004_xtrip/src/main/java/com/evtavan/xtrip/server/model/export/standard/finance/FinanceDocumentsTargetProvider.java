/*
 * Supplies the finance documents of the shipment stored in the message context as the targets to
 * process, each resolved against the entity storage context.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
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

/**
 * Поставщик финансовых документов отгрузки для обработки.
 */
public class FinanceDocumentsTargetProvider extends BaseTargetsProvider<EntityContainer<FinanceDocument>> {
    @Override
    public Collection<EntityContainer<FinanceDocument>> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT);
        // Each reference in the shipment is resolved to a container, and those that
        // EntityStorageHelper.nonEmpty rejects are dropped. The result can therefore be shorter
        // than the shipment's list: three references with one unresolvable give two containers.
        // Both context objects are mandatory.
        return shipment.getFinanceDocuments().stream()
                .map(financeDocument -> EntityStorageHelper.resolve(financeDocument, storageContext))
                .filter(EntityStorageHelper::nonEmpty)
                .collect(Collectors.toList());
    }
}
