/*
 * Gets the SELL transfer product for an iway order in the current reservation and publishes it as
 * IWAY_SELL_PRODUCT.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class GetOrCreateSellProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_RESERVATION);
        IwayOrder order = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_ORDER);

        Transfer sellProduct = IwayHelper.searchProduct(reservation, order.getOrderId(), ProductStatus.SELL);
        
        // Fallback order: an existing SELL product; else a BOOKING product for the same order id,
        // switched to SELL in place; else a newly created one. For example, a reservation holding
        // only a BOOKING product for the order ends with that same product, now SELL, rather than
        // a second product.
        if (sellProduct == null){
            sellProduct = IwayHelper.searchProduct(reservation, order.getOrderId(), ProductStatus.BOOKING);
            if (sellProduct != null){
                sellProduct.setStatus(ProductStatus.SELL);
            }
        }
        if (sellProduct == null) {
            sellProduct = IwayHelper.createSellProduct(reservation, order.getOrderId());
        }
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_SELL_PRODUCT, sellProduct);
    }
}
