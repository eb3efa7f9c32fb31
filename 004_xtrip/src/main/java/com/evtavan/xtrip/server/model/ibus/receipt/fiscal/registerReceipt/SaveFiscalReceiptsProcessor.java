/*
 * Marks each receipt in the context complete and saves it, tagging its version with a data source
 * from the receipt type and notes from the service type. A receipt that fails to save is reported
 * as an incident, audited on its owner and removed from the shared list. The loop then goes on, so
 * later steps see only the receipts that were saved.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptStatus;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class SaveFiscalReceiptsProcessor extends BaseProcessor {
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<EntityContainer<Receipt>> receiptContainers = (List<EntityContainer<Receipt>>)
                ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS);
        // An explicit iterator is used so that iterator.remove can drop a failed receipt mid-loop
        // without ConcurrentModificationException. The list in the context must therefore support
        // removal.
        for (Iterator<EntityContainer<Receipt>> iterator = receiptContainers.iterator(); iterator.hasNext(); ) {
            EntityContainer<Receipt> receiptCtr = iterator.next();
            // The status is set before the try block, so a receipt that then fails to save still
            // holds COMPLETE in memory even though it is dropped from the list.
            receiptCtr.getEntity().setStatus(ReceiptStatus.COMPLETE);
            try {
                ReceiptType type = receiptCtr.getEntity().getReceiptData().getType();
                // The data source is the fixed prefix followed by the enum constant's name. A null
                // receipt data, type or service type throws inside the try and is treated as a
                // save failure.
                receiptCtr.getVersionInfo().setDataSource("register-fiscal-receipt-" + type.name());
                receiptCtr.getVersionInfo().setVersionNotes(receiptCtr.getEntity().getServiceType().toString());
                EntityStorage.get().save(receiptCtr, true);
            } catch (Exception e) {
                // The error message names each distinct product reference across the receipt's
                // lines once, joined with ", ". For example, three lines on two products name two
                // references.
                Message message = MessagesHelper.createMessage(MessageType.ERROR, "FiscalReceipt_unableToSaveFiscalReceipt", e,
                        receiptCtr.getEntity().getReceiptData().getItems().stream()
                                .map(ReceiptLine::getProductReference)
                                .distinct()
                                .map(NestedEntityReference::toString)
                                .collect(Collectors.joining(", "))
                );
                IncidentsLog.reportException(message.getMessage().toString(), e);
                SysLogHelper.audit(receiptCtr.getEntity().getOwner(), "register-fiscal-receipt", message);
                iterator.remove();
            }
        }
    }
}
