/*
 * Sorts the discount commissions of one product into billing item groups. It reads from the
 * message context a shared map of billing item data by grouping key, a contract relation
 * description, the finance documents properties and the product, then finds the product's contract
 * relation that matches the description. Each commission whose resolved properties are discount
 * properties gets a grouping key built from the configured discount split types. It is then added
 * as a discount entry to the map value for that key. The map is changed in place, so repeated runs
 * for other products add into groups with matching keys.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCommissionData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemsSplitParameterType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 *         Processor adds discounts to map.
 */

public class FinDocsUpdateDiscountsBatchProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        //noinspection unchecked
        Map<String, BillingItemData> map = ctx.getMandatoryObject(
            IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA_BY_GROUPING_KEY_MAP);
        EntityReference<ContractRelationDescription> relationDescription =
            ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        FinanceDocumentsProperties properties =
            ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        BaseProduct product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // The handler is looked up by the product's runtime class and is reused below, both for
        // the contract relations and for the product type segment of the key.
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        GeneralProductContractRelationData relation =
            GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(product),
                relationDescription);
        // A product with no relation for this description contributes no discounts and leaves the
        // map untouched.
        if (null == relation) {
            return;
        }
        for (GeneralProductCommission commission : relation.getCommissions()) {
            EntityContainer<? extends BaseCommissionProperties> commissionProperties =
                EntityStorage.get().resolve(commission.getCommissionProperties());
            // Commissions whose properties cannot be resolved from entity storage are skipped, as
            // are any whose properties are not discount properties.
            if (commissionProperties == null) continue;
            if (!(commissionProperties.getEntity() instanceof DiscountProperties)) {
                continue;
            }

            // The key has one segment per enabled split type, each with a leading underscore, in
            // the fixed order item type, product type, product number, price, uid. The order of
            // these checks sets the key layout, so changing it regroups items. Commissions that
            // yield the same key share one billing item, and with no split types enabled every
            // discount shares a single key.
            StringBuilder sb = new StringBuilder();

            if (properties.getDiscountsSplitTypes().contains(BillingItemsSplitParameterType.ITEM_TYPE)) {
                sb.append("_").append(ServiceType.DISCOUNT);
            }
            if (properties.getDiscountsSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_TYPE)) {
                sb.append("_").append(handler.getProductType(product).name());
            }
            if (properties.getDiscountsSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_NUMBER)) {
                sb.append("_").append(FinDocsHelper.getProductNumbersSplitValue(product));
            }
            if (properties.getDiscountsSplitTypes().contains(BillingItemsSplitParameterType.PRICE)) {
                // Example: an equivalent amount of 150 becomes the segment "_150.0", so discounts
                // of equal amount share this segment.
                sb.append("_").append(String.format("%s", Double.toString(commission.getEquivalentAmount().doubleValue())));
            }
            if (properties.getDiscountsSplitTypes().contains(BillingItemsSplitParameterType.UID)) {
                sb.append("_").append(commission.getUid());
            }
            //add data with to map
            String key = sb.toString();
            BillingItemData billingItemData = map.get(key);
            // The first discount for a key creates and registers the entry, and later ones append
            // to that entry's discount list.
            if (billingItemData == null) {
                billingItemData = new BillingItemData();
                map.put(key, billingItemData);
            }
            // The product, amount and reference to the discount properties stored here are what
            // the billing item processors in this package read back from discount entries.
            FinanceDocumentsCommissionData data = new FinanceDocumentsCommissionData();
            data.setProduct(product);
            data.setEquivalentAmount(commission.getEquivalentAmount());
            data.setDescription(commissionProperties.toReference());
            billingItemData.getDiscounts().add(data);
        }
    }


}
