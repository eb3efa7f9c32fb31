/*
 * Supplies the shipment's finance documents as targets. Each stored reference is resolved through
 * the storage context, and the entities are collected in the shipment's order. Unlike the
 * references provider, it returns a new list holding loaded document entities rather than
 * references.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class FinDocsFinanceDocumentsTargetsProvider extends BaseTargetsProvider<FinanceDocument> {

    @Override
    public Collection<FinanceDocument> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        Collection<FinanceDocument> result = new ArrayList<>();
        for (EntityReference<FinanceDocument> ref : shipment.getFinanceDocuments()) {
            // Each reference is resolved separately, so there is one storage lookup per document.
            result.add((EntityStorageHelper.resolve(ref, sc)).getEntity());
        }
        return result;
    }
}
