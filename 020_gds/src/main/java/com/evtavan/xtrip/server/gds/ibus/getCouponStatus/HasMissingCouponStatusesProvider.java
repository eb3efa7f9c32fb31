/*
 * Routing key provider that returns the string "true" or "false" depending on whether any product
 * still lacks a coupon status on a segment.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class HasMissingCouponStatusesProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GetCouponStatusIBusHandler handler = (GetCouponStatusIBusHandler) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUS_HANDLER);
        // A product with no segments adds nothing, and an empty product list gives "false".
        return Boolean.toString(handler.getProducts(ctx).stream().anyMatch(p ->
                AirProductHelper.getProductSegmentsStream(p).map(Segment::getCouponStatus).anyMatch(Objects::isNull)));
    }
}
