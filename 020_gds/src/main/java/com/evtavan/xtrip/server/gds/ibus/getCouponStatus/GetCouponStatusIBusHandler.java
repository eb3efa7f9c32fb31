/*
 * Strategy for a coupon-status flow: it supplies the products to check and handles one product's
 * statuses.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

public interface GetCouponStatusIBusHandler {
    Collection<Product> getProducts(MessageContext ctx);
    void handle(Product product, List<String> statuses, CouponStatusTranslator translator, MessageContext ctx);
}
