/*
 * Adds a product's uid to the shared appropriate-products collection unless its handler reports
 * EXCHANGE or VOID status. Unlike the air-specific processor, the status comes from the registered
 * handler, and only those two statuses are excluded.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsAppendProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<String> uids = (Collection<String>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_APPROPRIATE_PRODUCTS_UIDS);
        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // The handler is looked up by the product's runtime class. A product type with no
        // registered handler is skipped silently and its uid is not added.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (null==handler){
            return;
        }
        ProductStatus status = handler.getStatus(product);
        if (status != ProductStatus.EXCHANGE && status != ProductStatus.VOID) {
            uids.add(product.getUid());
        }
    }
}
