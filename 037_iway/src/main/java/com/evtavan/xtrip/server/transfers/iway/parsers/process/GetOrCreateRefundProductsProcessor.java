/*
 * Finds or creates the SELL and REFUND transfer products for an iway order inside the reservation,
 * then publishes both in the context. It needs IWAY_RESERVATION to be set already, as
 * GetOrCreateReservationProcessor does, and it uses the order id as the product number for every
 * lookup.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class GetOrCreateRefundProductsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation res = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_RESERVATION);
        IwayOrder order = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_ORDER);
        String productNumber = order.getOrderId();
        Transfer sellProduct = IwayHelper.searchProduct(res, productNumber, ProductStatus.SELL);
        // The refund creation below takes the sell product, so one is created first if none
        // exists.
        if (sellProduct == null) {
            sellProduct = IwayHelper.createSellProduct(res, productNumber);
        }

        Transfer refundProduct;
        // Fast path: the sell product's next product is reused when it is a REFUND with the same
        // system number as the order id. Otherwise the reservation is searched, and failing that,
        // a new refund is created from the sell product.
        if (sellProduct.getNextProduct() != null
                && sellProduct.getNextProduct().getStatus() == ProductStatus.REFUND
                && TextUtil.isSame(sellProduct.getNextProduct().getSystemNumber(), productNumber)
        ) {
            refundProduct = sellProduct.getNextProduct();
        } else {
            refundProduct = IwayHelper.searchProduct(res, productNumber, ProductStatus.REFUND);

            if (refundProduct == null) {
                refundProduct = IwayHelper.createRefundProduct(res, sellProduct, productNumber);
            }
        }

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_SELL_PRODUCT, sellProduct);
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_REFUND_PRODUCT, refundProduct);
    }
}
