/*
 * Turns the product collection stored under PRODUCTS in the context into individual targets, so
 * each product of that collection is handled on its own.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ProductsProvider extends BaseTargetsProvider<Product> {
    @Override
    public Collection<Product> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
    }
}
