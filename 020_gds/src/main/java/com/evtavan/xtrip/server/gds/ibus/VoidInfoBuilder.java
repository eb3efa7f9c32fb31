/*
 * Builds void refund data for a reservation: it sums the total equivalent fare of current sold or
 * exchanged products and stores a RefundTicketsInfo under REFUND_TICKETS_INFO with operation VOID,
 * whose original and refund amounts are both that sum.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.RefundTicketsInfo;
import com.evtavan.xtrip.common.gds.model.RefundTicketsOperation;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class VoidInfoBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        BigDecimal amount = BigDecimal.ZERO;
        for (Product product : GDSHelper.getProducts(reservation)) {
            // Only products with no next product are counted, and only with status SELL or
            // EXCHANGE; a reservation with no such product yields zero.
            if (product.getNextProduct() == null) {
                if ((product.getStatus() == ProductStatus.SELL) || (product.getStatus() == ProductStatus.EXCHANGE)) {
                    amount = amount.add(AirProductHelper.getTotalEquivalentFare(product));
                }
            }
        }
        RefundTicketsInfo refundInfo = new RefundTicketsInfo();
        refundInfo.setOperation(RefundTicketsOperation.VOID);
        refundInfo.setOriginalAmount(amount);
        refundInfo.setRefundAmount(amount);
        ctx.putObject(IBusMidofficeContextKeys.REFUND_TICKETS_INFO, refundInfo);
    }
}
