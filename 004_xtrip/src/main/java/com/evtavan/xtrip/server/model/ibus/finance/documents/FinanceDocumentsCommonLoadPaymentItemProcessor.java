/*
 * Resolves a payment item that sits inside a payment-items list. It publishes both the owning list
 * container and the item itself to the message context. The reference is mandatory, but a failed
 * resolution is not an error: both outputs are then set to null, so later processors must check
 * them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsCommonLoadPaymentItemProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_REFERENCE);
        // The pair holds the parent list container first and the nested item second. The code
        // treats a null pair as an unresolved reference.
        MiscUtil.Pair<EntityContainer<PaymentItemsList>, PaymentItem> paymentItemData = EntityStorageHelper.resolveDetailed(paymentItemReference, storageContext);
        if(paymentItemData != null) {
            EntityContainer<PaymentItemsList> paymentItemsListContainer = paymentItemData.getFirst();
            PaymentItem paymentItem = paymentItemData.getSecond();
            ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEMS_LIST_CONTAINER, paymentItemsListContainer);
            ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEM, paymentItem);
        } else {
            // Both keys are still written on this path, so every run sets them, even when nothing
            // resolved.
            ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEMS_LIST_CONTAINER, null);
            ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEM, null);
        }
    }
}
