/*
 * Links each receipt in the context back to the receipt it replaces. It uses a previous-receipts
 * map that an earlier step must have placed in the context. Only the receipts in memory change
 * here, and nothing is saved.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChangeCancelReceiptsProcessor extends BaseProcessor {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<EntityContainer<Receipt>> receiptContainers = (List) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS);
        Map<EntityReference<Receipt>, EntityContainer<Receipt>> previousReceipts
                = (Map<EntityReference<Receipt>, EntityContainer<Receipt>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PREVIOUS_RECEIPTS);
        for(EntityContainer<Receipt> cancelReceipt : receiptContainers) {
            // The map is keyed by the new receipt's own reference. A missing entry stops the loop
            // with NullPointerException "previous receipt not found", and receipts earlier in the
            // list stay linked.
            EntityContainer<Receipt> previousReceipt = Objects.requireNonNull(previousReceipts.get(cancelReceipt.toReference()), "previous receipt not found");
            cancelReceipt.getEntity().setPreviousReceipt(previousReceipt.toReference());
        }
    }
}
