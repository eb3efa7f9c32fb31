/*
 * Supplies the products to iterate over by asking whichever coupon-status handler is stored in the
 * context.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GetCouponStatusProductsProvider extends BaseTargetsProvider<Product> {
    @Override
    public Collection<Product> getTargets(MessageContext ctx) {
        GetCouponStatusIBusHandler handler = (GetCouponStatusIBusHandler) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUS_HANDLER);
        return handler.getProducts(ctx);
    }
}
