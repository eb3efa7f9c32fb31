/*
 * Sorts one product into a penalty group of the shared grouping-key map when it carries a penalty.
 * An air MCO accepted by FinDocsHelper has a penalty equal to its equivalent fare. Otherwise the
 * handler supplies the penalty for a refunded product, or for a sold product whose previous
 * product was exchanged. The grouping key is joined from the penalty split types in the documents
 * properties. The product is added to the penalties list of the matching BillingItemData, which is
 * created on first use.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.BillingItemsSplitParameterType;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Builds batches of products for penalties components construction.
 */
public class FinDocsUpdatePenaltiesBatchProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<String, BillingItemData> map = (Map<String, BillingItemData>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA_BY_GROUPING_KEY_MAP);
        FinanceDocumentsProperties properties = (FinanceDocumentsProperties) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BigDecimal penalty = null;
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        // For an MCO, the first related product, when there is one, becomes the main product whose
        // type and numbers go into the key; otherwise the product itself is used.
        BaseProduct mainProduct = product;
        ProductHandler<BaseProduct> mainHandler = handler;
        if (product instanceof Product) {
            Product air = (Product) product;
            if (FinDocsHelper.isAppropriateMCO(air)) {
                penalty = AirProductHelper.getEquivalentFare(air);
                // A missing equivalent fare still yields a penalty of zero, so the MCO is grouped
                // rather than skipped.
                if (null == penalty) {
                    penalty = BigDecimal.ZERO;
                }
                if (air.getRelatedProducts().size() > 0) {
                    mainProduct = air.getRelatedProducts().get(0);
                    mainHandler = HandlersRegistry.get().findProductHandler(mainProduct.getClass());
                }
            }
        }
        if (null == penalty) {
            ProductStatus status = handler.getStatus(product);
            // A sale counts only as the result of an exchange. With no previous product, or a
            // previous one not in EXCHANGE status, processing ends without grouping.
            if (ProductStatus.SELL == status) {
                BaseProduct prevProduct = handler.getPreviousProduct(product);
                if (null == prevProduct) {
                    return;
                }
                ProductHandler<BaseProduct> prevProcustHandler = HandlersRegistry.get().findProductHandler(prevProduct.getClass());
                if (ProductStatus.EXCHANGE != prevProcustHandler.getStatus(prevProduct)) {
                    return;
                }
            } else if (ProductStatus.REFUND != status) {
                return;
            }
            penalty = handler.getPenalty(product);
        }
        // A handler returning no penalty leaves the product out of every penalty group.
        if (null == penalty) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        // Key parts are appended in a fixed order, each prefixed with an underscore. For example,
        // ITEM_TYPE plus UID gives the PENALTY service type, then the product uid with a -PENALTY
        // suffix. With no split types selected, every penalty shares one key.
        if (properties.getPenaltiesSplitTypes().contains(BillingItemsSplitParameterType.ITEM_TYPE)) {
            sb.append("_").append(ServiceType.PENALTY);
        }
        if (properties.getPenaltiesSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_TYPE)) {
            sb.append("_").append(mainHandler.getProductType(mainProduct).name());
        }
        if (properties.getPenaltiesSplitTypes().contains(BillingItemsSplitParameterType.PRODUCT_NUMBER)) {
            sb.append("_").append(FinDocsHelper.getProductNumbersSplitValue(mainProduct));
        }
        if (properties.getPenaltiesSplitTypes().contains(BillingItemsSplitParameterType.PRICE)) {
            // The price part is the penalty as a double, so 150 becomes 150.0, and penalties
            // differing only in scale, such as 150 and 150.00, share a key.
            sb.append("_").append(String.format("%s", Double.toString(penalty.doubleValue())));
        }
        if (properties.getPenaltiesSplitTypes().contains(BillingItemsSplitParameterType.UID)) {
            // The -PENALTY suffix keeps this key apart from the plain uid key that the products
            // batch step puts into the same map.
            sb.append("_").append(product.getUid()).append("-PENALTY");
        }
        String key = sb.toString();
        BillingItemData hData = map.get(key);
        if (hData == null) {
            hData = new BillingItemData();
            map.put(key, hData);
        }
        hData.getPenalties().add(product);
    }
}
