/*
 * Routes on whether the billing items list in the message context is empty, answering "YES" for an
 * empty list and "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Правило: если список позиций счёта пустой, то выдавать YES, иначе NO
 *
 */
public class FinDocsUSShipmentEmptyRoutingKeyProvider extends BaseRoutingKeyProvider{

    @SuppressWarnings("unchecked")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The list is cast without checking its element type, hence the suppressed unchecked
        // warning.
        List<BillingItem> billingItems = (List<BillingItem>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST);
        return billingItems.isEmpty()?"YES":"NO";
    }
}
