/*
 * Sorts one product into a product group of the shared grouping-key map, keyed by the product
 * split types in the documents properties. Products in EXCHANGE status are left out, and so are
 * air MCOs accepted by FinDocsHelper, which the penalties batch step groups as penalties. The
 * price used for the key is calculated for the contract type of the relation description in the
 * context. The product is then added to the products list of the matching BillingItemData, which
 * is created on first use.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemsSplitParameterType;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Builds batches of products for components construction.
 */
public class FinDocsUpdateProductsBatchProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<String, BillingItemData> map = (Map<String, BillingItemData>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA_BY_GROUPING_KEY_MAP);
        BaseProduct bp = (BaseProduct) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
        if (bp instanceof Product) {
            Product air = (Product) bp;
            if (FinDocsHelper.isAppropriateMCO(air)) {
                return;
            }
        }
        ProductStatus status = handler.getStatus(bp);
        if (ProductStatus.EXCHANGE == status) {
            return;
        }
        EntityReference<ContractRelationDescription> relationDescription =
                (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        // The price is computed before any split type is checked, so it is calculated even when
        // PRICE is not among them.
        VatAmount price = handler.calculateProductPrice(bp, GeneralProductHelper.getContractType(relationDescription));
        FinanceDocumentsProperties properties = (FinanceDocumentsProperties) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        StringBuilder sb = new StringBuilder();
        // Parts are appended in a fixed order with underscore prefixes, mirroring the penalty key,
        // except that the item type here is TICKET and the uid has no suffix.
        if (properties.getProductsSplitTypes().contains(BillingItemsSplitParameterType.ITEM_TYPE)) {
            sb.append("_").append(ServiceType.TICKET);
        }
        if (properties.getProductsSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_TYPE)) {
            sb.append("_").append(handler.getProductType(bp).name());
        }
        if (properties.getProductsSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_NUMBER)) {
            sb.append("_").append(FinDocsHelper.getProductNumbersSplitValue(bp));
        }
        if (properties.getProductsSplitTypes().contains(BillingItemsSplitParameterType.PRICE)) {
            // The price part holds total and VAT as doubles; for example, total 1000 and VAT
            // 166.67 give _1000.0_166.67.
            sb.append("_").append(String.format("%s_%s", Double.toString(price.getTotal().doubleValue()), Double.toString(price.getVatAmount().doubleValue())));
        }
        if (properties.getProductsSplitTypes().contains(BillingItemsSplitParameterType.UID)) {
            sb.append("_").append(bp.getUid());
        }
        String key = sb.toString();
        BillingItemData hData = map.get(key);
        if (hData == null) {
            hData = new BillingItemData();
            map.put(key, hData);
        }
        // Products and penalties can share one BillingItemData when their keys coincide, for
        // example when neither ITEM_TYPE nor UID is a split type; they then land in separate
        // lists.
        hData.getProducts().add(bp);
    }
}
