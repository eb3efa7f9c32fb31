/*
 * Routes a message by the fully qualified runtime class name of the mandatory PRODUCT in the
 * context, so each product subclass gets its own routing key.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ProductTypeRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT).getClass().getName();
    }
}
