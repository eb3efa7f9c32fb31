/*
 * Runs once per product: it pulls the handler, product, raw coupon statuses and translator from
 * the context and passes them to the handler.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class GetCouponStatusHandleProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        GetCouponStatusIBusHandler handler = (GetCouponStatusIBusHandler) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUS_HANDLER);
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        List<String> statuses = (List<String>) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUSES);
        CouponStatusTranslator translator = (CouponStatusTranslator) ctx.getMandatoryObject(IBusGdsContextKeys.COUPON_STATUS_TRANSLATOR);
        // The context is passed through so the handler can read or write shared flags and save
        // parameters. Any missing key fails at its getMandatoryObject call before this line runs.
        handler.handle(product,statuses, translator, ctx);
    }
}
