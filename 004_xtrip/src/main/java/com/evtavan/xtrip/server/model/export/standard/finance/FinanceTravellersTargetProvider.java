/*
 * Supplies the travellers that a finance export step works on, taking them from the billing items
 * rather than from a booking. It reads the billing-items map that
 * GetBillingItemsFromFinanceDocumentProcessor or GetBillingItemsFromShipmentProcessor put into the
 * message context, takes each item's traveller reference and resolves it against the entity
 * storage context.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class FinanceTravellersTargetProvider  extends BaseTargetsProvider<Traveller> {
    @Override
    public Collection<Traveller> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        @SuppressWarnings("unchecked")
        Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemsMap = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_MAP);
        // Null references are dropped first, and distinct() means each equal reference is resolved
        // only once. References that resolve to null are dropped too. The set then removes
        // duplicate travellers, so two billing items for the same traveller yield one target, and
        // items with no traveller can yield an empty set.
        return billingItemsMap.values().stream()
                .map(BillingItem::getTraveller)
                .filter(Objects::nonNull)
                .distinct()
                .map(item-> EntityStorageHelper.resolve(item, storageContext))
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

    }
}
