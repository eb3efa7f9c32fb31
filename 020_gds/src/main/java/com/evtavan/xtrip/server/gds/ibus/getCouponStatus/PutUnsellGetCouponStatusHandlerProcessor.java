/*
 * Installs the unsell variant of the coupon-status handler in the context, so later steps use its
 * product selection and handling.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutUnsellGetCouponStatusHandlerProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUS_HANDLER, new UnsellGetCouponStatusHandler());
    }
}
