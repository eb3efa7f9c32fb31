/*
 * Removes or zeroes ticket billing lines when a sold product and its refund both appear in the
 * same billing batch. Billing item holders are grouped by their resolved product. For each
 * SELL/REFUND pair linked through next or previous product and both present,
 * filterRefundBillingItems compares client fare totals. It then removes ticket holders from the
 * shared BILLING_ITEM_HOLDERS collection in place. Nothing new is put into the context, so later
 * steps simply see the reduced collection.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FinanceDocumentsCommonMergeRefundBillingItemHoldersProcessor extends BaseProcessor {
    /**
     * Processes incoming message.
     *
     * @param ctx context
     */
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<BillingItemHolder> billingItemHolders = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        // Groups holders by product; holders whose product does not resolve stay in the collection
        // untouched.
        Map<BaseProduct, List<BillingItemHolder>> productsBillingItemHolders = new HashMap<BaseProduct, List<BillingItemHolder>>();
        for (BillingItemHolder billingItemHolder : billingItemHolders) {
            BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct(), storageContext);
            if (product == null) {
                continue;
            }
            productsBillingItemHolders.computeIfAbsent(product, p -> new ArrayList<>()).add(billingItemHolder);
        }
        // The key set is copied because filterRefundBillingItems removes both products of a pair
        // from the map during this loop. Iterating the live key set would throw
        // ConcurrentModificationException.
        Set<BaseProduct> products = new HashSet<>(productsBillingItemHolders.keySet());
        for (BaseProduct product : products) {
            // Once a pair is merged, both products leave the map, so the partner is skipped here.
            // When no branch applies, they stay, and the pair is checked again from the other side
            // with the same outcome.
            if(!productsBillingItemHolders.containsKey(product)) {
                continue;
            }
            ProductHandler<BaseProduct> handler = ProductHandler.of(product);
            // Both branches pass the sell product first and the refund second, so a pair is found
            // whichever of the two the loop reaches first.
            if (handler.getStatus(product) == ProductStatus.SELL &&
                    handler.getNextProduct(product) != null &&
                    GeneralProductHelper.getStatus(handler.getNextProduct(product)) == ProductStatus.REFUND &&
                    products.contains(handler.getNextProduct(product))) {
                filterRefundBillingItems(product, handler.getNextProduct(product), billingItemHolders, productsBillingItemHolders);
            } else if (handler.getStatus(product) == ProductStatus.REFUND &&
                    handler.getPreviousProduct(product) != null &&
                    GeneralProductHelper.getStatus(handler.getPreviousProduct(product)) == ProductStatus.SELL &&
                    products.contains(handler.getPreviousProduct(product))) {
                filterRefundBillingItems(handler.getPreviousProduct(product), product, billingItemHolders, productsBillingItemHolders);
            }
        }
    }

    /**
     * Does nothing unless at least one holder of either product has the merge flag set. If the
     * sell fare equals the refund fare, sell ticket holders are removed and the first refund
     * ticket holder is kept with a zero total. If the sell fare equals refund fare plus penalty,
     * all ticket holders of both are removed. Example: sell 100 and refund 100 leave one
     * zero-value line; sell 100, refund 80 and penalty 20 remove them all; sell 100, refund 70 and
     * penalty 20 change nothing.
     */
    private void filterRefundBillingItems(
            BaseProduct sellProduct,
            BaseProduct refundProduct,
            Collection<BillingItemHolder> billingItemHolders,
            Map<BaseProduct, List<BillingItemHolder>> productsBillingItemHolders
    ) {
        List<BillingItemHolder> sellBillingItemHolders = productsBillingItemHolders.getOrDefault(sellProduct, Collections.emptyList());
        List<BillingItemHolder> refundBillingItemHolders = productsBillingItemHolders.getOrDefault(refundProduct, Collections.emptyList());
        // A null flag counts as false, since only Boolean.TRUE matches.
        if (Stream.of(sellBillingItemHolders, refundBillingItemHolders).flatMap(Collection::stream).noneMatch(
                billingItemHolder -> Boolean.TRUE.equals(billingItemHolder.getMergeRefundBillingItems())
        )) {
            return;
        }
        if (MiscUtil.equals(calculateProductTotalEquivalentFare(sellProduct), calculateProductTotalEquivalentFare(refundProduct))) {
            billingItemHolders.removeAll(getTicketBillingItemHolders(sellBillingItemHolders));
            List<BillingItemHolder> refundTicketBillingItemHolders = getTicketBillingItemHolders(refundBillingItemHolders);
            for (int i = 0; i < refundTicketBillingItemHolders.size(); i++) {
                BillingItemHolder refundBillingItemHolder = refundTicketBillingItemHolders.get(i);
                // The first refund ticket line stays with a zero total. When it has a VAT value,
                // setTotalVat passes that value along with the zero amount.
                if(i == 0) {
                    if(refundBillingItemHolder.getItem().getAmount().getVat() != null) {
                        refundBillingItemHolder.getItem().getAmount().setTotalVat(BigDecimal.ZERO, refundBillingItemHolder.getItem().getAmount().getVat());
                    } else {
                        refundBillingItemHolder.getItem().getAmount().setTotalNoVat(BigDecimal.ZERO);
                    }
                } else {
                    billingItemHolders.remove(refundBillingItemHolder);
                }
            }
            // Removing both products from the map marks the pair as handled for the loop in
            // process.
            productsBillingItemHolders.remove(sellProduct);
            productsBillingItemHolders.remove(refundProduct);
        } else if (MiscUtil.equals(calculateProductTotalEquivalentFare(sellProduct),
                MiscUtil.sum(calculateProductTotalEquivalentFare(refundProduct), ProductHandler.of(refundProduct).getPenalty(refundProduct)))) {
            // The refund plus its penalty equals the sale, so no ticket line of either product is
            // kept.
            billingItemHolders.removeAll(getTicketBillingItemHolders(sellBillingItemHolders));
            billingItemHolders.removeAll(getTicketBillingItemHolders(refundBillingItemHolders));
            productsBillingItemHolders.remove(sellProduct);
            productsBillingItemHolders.remove(refundProduct);
        }
    }

    /**
     * Sums the equivalent value of the product's client payment forms limited to productFopTypes,
     * passed through MiscUtil.guarded before being compared.
     */
    private BigDecimal calculateProductTotalEquivalentFare(BaseProduct product) {
        return MiscUtil.guarded(GeneralProductHelper.calculateFopsEquivalentValue(GeneralProductHelper.filterFops(GeneralProductHelper.getClientFops(product), GeneralProductHelper.productFopTypes, null, null)));
    }

    /**
     * Only TICKET service lines take part in the merge; lines of other service types stay in the
     * collection.
     */
    private List<BillingItemHolder> getTicketBillingItemHolders(List<BillingItemHolder> billingItemHolders) {
        return billingItemHolders.stream().filter(billingItemHolder -> billingItemHolder.getServiceType() == ServiceType.TICKET).collect(Collectors.toList());
    }
}
