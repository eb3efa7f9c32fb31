/*
 * Deletes one debit bank transfer order from entity storage. It takes the storage context and the
 * order container that earlier steps placed in the message context, then passes both to
 * EntityStorageHelper.deleteContainer.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DebitOrdersDeleteDeleteOrderProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        // This step relies on an earlier step having stored the single-order container under
        // DEBIT_ORDER_CONTAINER.
        final EntityContainer<DebitBankTransferOrder> debitOrderContainer = (EntityContainer<DebitBankTransferOrder>) context.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_CONTAINER);
        // удаляем из хранилища
        EntityStorageHelper.deleteContainer(debitOrderContainer, storageContext);
    }
}
