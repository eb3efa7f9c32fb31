/*
 * Chooses a message route from the type of the booking product in the context. It returns the
 * ProductType enum constant's name, or an empty string when the type cannot be determined.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ProductTypeRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        ProductType productType = BookingHelper.getProductType(product);
        // BookingHelper may give no type for a product. In that case the empty string below
        // becomes the routing key instead of a constant name.
        if (productType != null) {
            return productType.name();
        }
        return "";
    }
}
