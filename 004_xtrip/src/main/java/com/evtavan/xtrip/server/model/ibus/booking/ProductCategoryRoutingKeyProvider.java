/*
 * Routes a message by the category of the mandatory PRODUCT in the context. The key is the
 * category's enum name, or the literal UNDEFINED when the product has no category.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ProductCategoryRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Product prod = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        return prod.getProductCategory() == null?"UNDEFINED":prod.getProductCategory().name();
    }
}
