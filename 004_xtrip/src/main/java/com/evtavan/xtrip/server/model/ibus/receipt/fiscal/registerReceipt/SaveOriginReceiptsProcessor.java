/*
 * Handles each receipt in the context by finding the receipt it replaces in the previous-receipts
 * map. It then points that earlier receipt forward to the new one, marks it cancelled and saves
 * it. It relies on the same map that ChangeCancelReceiptsProcessor reads.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptStatus;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SaveOriginReceiptsProcessor extends BaseProcessor {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<EntityContainer<Receipt>> receiptContainers
                = (List) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS);
        Map<EntityReference<Receipt>, EntityContainer<Receipt>> previousReceipts
                = (Map<EntityReference<Receipt>, EntityContainer<Receipt>>) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.PREVIOUS_RECEIPTS);
        for(EntityContainer<Receipt> cancelReceipt : receiptContainers) {
            // A missing predecessor throws NullPointerException. Predecessors handled in earlier
            // iterations have already been saved by then and are not undone here.
            EntityContainer<Receipt> previousReceipt = Objects.requireNonNull(previousReceipts.get(cancelReceipt.toReference()), "previous receipt not found");
            previousReceipt.getEntity().setNextReceipt(cancelReceipt.toReference());
            previousReceipt.getEntity().setStatus(ReceiptStatus.CANCEL);
            previousReceipt.getVersionInfo().setDataSource("cancel-receipts");
            // Each predecessor is saved inside the loop, one at a time. If two new receipts map to
            // the same predecessor, it is saved twice and ends up pointing to the later receipt.
            EntityStorage.get().save(previousReceipt, true);
        }
    }
}
