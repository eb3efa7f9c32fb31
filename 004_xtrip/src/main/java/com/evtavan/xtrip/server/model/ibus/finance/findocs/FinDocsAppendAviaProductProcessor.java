/*
 * Adds an air product's uid to the shared appropriate-products collection in the message context
 * when the product qualifies for finance documents. Later steps read that collection, so this
 * processor's only output is that mutation.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsAppendAviaProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<String> uids = (Collection<String>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_APPROPRIATE_PRODUCTS_UIDS);
        Product product = (Product) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        ProductStatus status = product.getStatus();
        // Products in EXCHANGE status or any status from the handler's void set are dropped before
        // the other checks run.
        if (status != ProductStatus.EXCHANGE && !ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            // A product in the KRS category is never added, whatever its status.
            if (product.getProductCategory()==ProductCategory.KRS) {
                return;
            }
            // The null check is required because switching on a null enum throws a
            // NullPointerException. For MCO categories outside the four listed cases, control
            // falls out of the switch and the uid is added.
            if (product.getMcoCategory() != null) {
                switch (product.getMcoCategory()) {
                    case ADDITIONAL_TAX:
                    case INFORMATION:
                    case REBOOKING:
                    case RETURN_FARE_DIFFERENCE:
                        return;
                }
            }
            uids.add(product.getUid());
        }
    }
}
