/*
 * Supplies the products to process as the key set of the VALID_PRODUCTS map in the message
 * context. The map must be present, because it is fetched as a mandatory object. The returned
 * collection is the map's key view, not a copy.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class ValidProductsTargetProvider extends BaseTargetsProvider<BaseProduct> {

    @Override
    public Collection<BaseProduct> getTargets(MessageContext ctx) throws Exception {
        Map<BaseProduct, BaseProduct> productMap = ctx.getMandatoryObject(IBusBookingContextKeys.VALID_PRODUCTS);
        return productMap.keySet();
    }

}
