/*
 * Removes one billing item from a shipment and recomputes the shipment's period from the products
 * its remaining items refer to. Contract date rules supply the period when the contract resolves.
 * Any bound they leave null falls back to the earliest or latest product issue date. The shipment
 * is deleted afterwards only when the remove-empty flag is set and no billing items remain.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.ShipmentsDateRulesHelper;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsProductsExcludeUpdateShipmentProcessor extends BaseProcessor {


    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        boolean removeEmptyShipment = context.getMandatoryObject(IBusFinanceContextKeys.REMOVE_EMPTY_SHIPMENT);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);

        Shipment shipment = shipmentContainer.getEntity();
        // The item is removed first, so the period below reflects only what is still billed.
        shipment.getBillingItems().remove(billingItemReference);
        Date periodBegin = null;
        Date periodEnd = null;
        // Items whose product no longer resolves are dropped, and the set merges items that point
        // at the same product.
        Set<BaseProduct> products = FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), storageContext).stream()
                .map(bi -> EntityStorageHelper.resolve(bi.getProduct(), storageContext))
                .filter(Objects::nonNull).collect(Collectors.toSet());
        EntityReference<Contract> contract = shipment.getContract();
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract, storageContext);
        // With no contract, or one that does not resolve, both bounds start as null and come from
        // issue dates alone.
        if (contractContainer != null) {
            periodBegin = ShipmentsDateRulesHelper.getShipmentPeriod(products, contractContainer).getFirst();
            periodEnd = ShipmentsDateRulesHelper.getShipmentPeriod(products, contractContainer).getLast();
        }
        List<Date> dates = products.stream()
                .map(p -> ProductHandler.of(p).findIssueDate(p)).filter(Objects::nonNull).collect(Collectors.toList());
        // Each bound falls back on its own. For issue days 5, 2 and 9, begin becomes day 2 and end
        // day 9. With no products, or none having an issue date, the bound stays null.
        if (periodBegin == null) {
            periodBegin = dates.stream().reduce((d1, d2) -> MiscUtil.minimum(d1, d2)).orElse(null);
        }

        if (periodEnd == null) {
            periodEnd = dates.stream().reduce((d1, d2) -> MiscUtil.maximum(d1, d2)).orElse(null);
        }
        shipment.setPeriodBegin(periodBegin);
        shipment.setPeriodEnd(periodEnd);

        // The period is written even when the shipment is deleted next, and the shipment is kept,
        // though empty, unless the flag asks for its removal.
        if (removeEmptyShipment && shipmentContainer.getEntity().getBillingItems().isEmpty()) {
            EntityStorageHelper.deleteContainer(shipmentContainer, storageContext);
        }
    }
}
