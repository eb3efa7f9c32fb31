/*
 * Walks the current billing item's forms of payment in order and finds the product behind each one
 * through the entity storage context. It then asks that product's handler for its contract
 * relations and their commissions. The flag starts false and stays false when no payment leads to
 * a commission.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Puts the fee-for-refund flag, taken from the first commission found, into the context
 */
public class FinDocsPutFeeForRefundFlagProcessor extends BaseProcessor {
    /**
     * @param ctx message context
     */
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItem billingItem = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        boolean isFeeForRefund = false;
        fopLoop:
        for (NestedEntityReference<BookingFile, Fop> fopRef : billingItem.getFops()) {
            BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
            // The handler is looked up by the product's exact runtime class.
            ProductHandler<BaseProduct> productHandler =
                    HandlersRegistry.get().findProductHandler((Class<BaseProduct>) baseProduct.getClass());
            for (GeneralProductContractRelationData data : productHandler.getUnmodifiableContractRelations(baseProduct)) {
                for (GeneralProductCommission commission : data.getCommissions()) {
                    // Breaking right after the first commission means payments and relations
                    // without commissions are passed over until one has a commission. Every later
                    // payment, relation and commission is then left unread.
                    isFeeForRefund = BookingHelper.isFeeForRefund(commission.getCommissionProperties());
                    break fopLoop;
                }
            }
        }
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_FEE_FOR_REFUND_FLAG, isFeeForRefund);
    }
}
