/*
 * Stores the PCC of the first product in the PRODUCTS collection as the context-change PCC for the
 * Sabre steps that follow.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class SetContextChangePccProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Product> products = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCTS);
        // Only the first product is read; an empty collection makes next() throw
        // NoSuchElementException.
        Product product = products.iterator().next();
        ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, product.getPcc());
    }
}
