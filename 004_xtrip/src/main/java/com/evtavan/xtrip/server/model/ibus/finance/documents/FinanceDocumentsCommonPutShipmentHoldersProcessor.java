/*
 * Puts a new empty HashSet under SHIPMENT_HOLDERS in the message context, giving later steps one
 * shared mutable collection to fill. Holders that compare equal are kept only once.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class FinanceDocumentsCommonPutShipmentHoldersProcessor extends BaseProcessor {
    /**
     * Processes incoming message.
     *
     * @param context context
     */
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS, new HashSet<>());
    }
}
