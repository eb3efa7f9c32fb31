/*
 * Writes one audit entry to the current batch's booking file. The entry is a fixed heading, a
 * newline, and the descriptions of every receipt in the batch.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.stream.Collectors;

public class SaveFiscalReceiptsInfoProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FiscalReceiptBatch batch = ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.FISCAL_RECEIPT_BATCH);
        // Example: descriptions "R1" and "R2" give the heading, then "R1 & R2" on the next line.
        // An empty batch gives the heading followed by an empty line.
        SysLogHelper.audit(batch.getBookingFileRef(), "register-fiscal-receipt", MessageType.MESSAGE,
                "Напечатан(ы) чек(и):\n" + batch.getReceipts().stream().map(ctr -> ctr.getEntity().getDescription()).collect(Collectors.joining(" & ")));
    }
}
