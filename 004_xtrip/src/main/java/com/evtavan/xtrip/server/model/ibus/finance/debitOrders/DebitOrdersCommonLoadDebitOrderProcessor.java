/*
 * Loads the debit order named by the reference in the message context from entity storage and puts
 * the resolved container back into the context under DEBIT_ORDER_CONTAINER.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DebitOrdersCommonLoadDebitOrderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<DebitBankTransferOrder> debitOrderReference = ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCE);
        // The container is stored exactly as resolve returns it, with no null check here.
        EntityContainer<DebitBankTransferOrder> debitOrderContainer = EntityStorageHelper.resolve(debitOrderReference, storageContext);
        // The attach processor reads DEBIT_ORDER_CONTAINER as a mandatory object, so this
        // processor has to run before it in the chain.
        ctx.putObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER, debitOrderContainer);
    }
}
