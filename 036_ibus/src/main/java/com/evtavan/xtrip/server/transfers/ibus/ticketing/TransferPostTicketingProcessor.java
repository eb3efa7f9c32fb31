/*
 * Marks each product of the reservation held in the message context as sold after ticketing,
 * stamping the current time as its issue date and clearing its checked and contract-rules flags
 * before passing it to GeneralProductHelper.updateFops.
 */
package com.evtavan.xtrip.server.transfers.ibus.ticketing;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class TransferPostTicketingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (var baseProduct : reservation.getProducts()) {
            // Every product must be a Transfer; any other type fails this cast and stops the loop.
            var transfer = (Transfer) baseProduct;
            transfer.setStatus(ProductStatus.SELL);
            // A new Date is made per product, so issue times within one reservation can differ
            // slightly.
            transfer.setIssueDate(new Date());
            transfer.setChecked(false);
            transfer.setContractRulesApplied(false);
            GeneralProductHelper.updateFops(transfer);
        }
    }
}
