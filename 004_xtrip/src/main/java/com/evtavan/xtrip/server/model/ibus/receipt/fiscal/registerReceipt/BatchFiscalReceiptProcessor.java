/*
 * Splits the receipt containers found in the message context into one batch per owner, then stores
 * the list of batches back in the context for the later steps.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class BatchFiscalReceiptProcessor extends BaseProcessor {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void process(MessageContext ctx) throws Exception {
        List<EntityContainer<Receipt>> receiptContainers
                = (List) ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS);

        // Example: receipts A and B owned by X and C owned by Y give two batches, X with [A, B]
        // and Y with [C]. Order inside a batch follows the input list, but the order of batches is
        // not fixed. An empty input gives an empty list, and a null owner throws
        // NullPointerException.
        List<FiscalReceiptBatch> fiscalReceiptBatchList = receiptContainers.stream()
                .collect(Collectors.groupingBy(ctr -> ctr.getEntity().getOwner())).entrySet().stream()
                .map(entry -> new FiscalReceiptBatch(entry.getKey(), entry.getValue()))
                .collect(Collectors.toList());

        ctx.putObject(IBusFiscalReceiptContextKeys.FISCAL_RECEIPT_BATCH_LIST, fiscalReceiptBatchList);
    }
}
