/*
 * Picks a routing key from the kind of content a billing item's data carries, checked in a fixed
 * priority order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsBillingItemTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        BillingItemData data= (BillingItemData) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA);
        // Order matters. Data with both fees and penalties routes as FEE, because the first
        // non-empty list decides.
        if (!data.getProducts().isEmpty()){
            return ServiceType.TICKET.name();
        }
        if (!data.getFees().isEmpty()){
            return ServiceType.FEE.name();
        }
        if (!data.getDiscounts().isEmpty()){
            return ServiceType.DISCOUNT.name();
        }
        if (!data.getPenalties().isEmpty()){
            return ServiceType.PENALTY.name();
        }
        // When all four lists are empty, no key is returned and the caller must handle the null.
        return null;
    }
}
