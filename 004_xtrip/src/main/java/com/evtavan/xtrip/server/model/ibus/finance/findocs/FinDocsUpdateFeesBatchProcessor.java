/*
 * Sorts the fee commissions of one product into billing item groups, in the same way as the
 * discount grouping but using the fee split types and each entry's fee list. It reads the shared
 * grouping map, the contract relation description, the finance documents properties and the
 * product from the context, and finds the matching contract relation. For each fee commission it
 * builds a grouping key and appends a fee entry to the map value for that key. Entries are created
 * on first use, so fees from several products with equal keys end up in one billing item.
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
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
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
 *         Processor adds fees to map.
 */

public class FinDocsUpdateFeesBatchProcessor extends BaseProcessor {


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
        //noinspection unchecked
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        GeneralProductContractRelationData relation =
                GeneralProductHelper.findContractRelation(handler.getUnmodifiableContractRelations(product),
                        relationDescription);
        // A product without a relation for this description adds no fees and leaves the map
        // unchanged.
        if (null == relation) {
            return;
        }
        for (GeneralProductCommission commission : relation.getCommissions()) {
            EntityContainer<? extends BaseCommissionProperties> commissionProperties =
                    EntityStorage.get().resolve(commission.getCommissionProperties());
            // Commissions with unresolvable properties are skipped. Both plain fees and payment
            // fees are accepted, and any other commission kind is ignored.
            if (commissionProperties == null) continue;
            if (!(commissionProperties.getEntity() instanceof FeeProperties)
                    && !(commissionProperties.getEntity() instanceof PaymentFeeProperties)) {
                continue;
            }

            // Segments follow the fixed order item type, product type, product number, price, uid,
            // each with a leading underscore. For example, item type plus uid with uid u7 gives
            // "_" followed by the fee service type and then "_u7".
            StringBuilder sb = new StringBuilder();

            if (properties.getFeesSplitTypes().contains(BillingItemsSplitParameterType.ITEM_TYPE)) {
                sb.append("_").append(ServiceType.FEE);
            }
            if (properties.getFeesSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_TYPE)) {
                sb.append("_").append(handler.getProductType(product).name());
            }
            if (properties.getFeesSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_NUMBER)) {
                sb.append("_").append(FinDocsHelper.getProductNumbersSplitValue(product));
            }
            if (properties.getFeesSplitTypes().contains(BillingItemsSplitParameterType.PRICE)) {
                // The price segment uses Double.toString of the equivalent amount, so 20 becomes
                // "_20.0" and fees of equal amount share this segment.
                sb.append("_").append(String.format("%s", Double.toString(commission.getEquivalentAmount().doubleValue())));
            }
            if (properties.getFeesSplitTypes().contains(BillingItemsSplitParameterType.UID)) {
                sb.append("_").append(commission.getUid());
            }

            //add data with to map
            String key = sb.toString();
            BillingItemData billingItemData = map.get(key);
            // The first fee for a key creates and registers the entry, and later fees with the
            // same key are appended to it.
            if (billingItemData == null) {
                billingItemData = new BillingItemData();
                map.put(key, billingItemData);
            }
            FinanceDocumentsCommissionData data = new FinanceDocumentsCommissionData();
            data.setProduct(product);
            data.setEquivalentAmount(commission.getEquivalentAmount());
            // Here the description is the properties reference held on the commission itself, not
            // a reference taken from the resolved container.
            data.setDescription(commission.getCommissionProperties());
            billingItemData.getFees().add(data);
        }
    }


}
