/*
 * Resolves the contract reference of the finance document in the message context against the
 * entity storage and stores the result under CONTRACT_CONTAINER for later steps.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetContractFromFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT);
        // The value from EntityStorageHelper.resolve is put as is, with no null filter, unlike the
        // traveller provider. GetContractFromShipmentProcessor fills the same key from a shipment
        // instead.
        ctx.putObject(IBusFinanceContextKeys.CONTRACT_CONTAINER, EntityStorageHelper.resolve(financeDocument.getContract(), storageContext));
    }
}
