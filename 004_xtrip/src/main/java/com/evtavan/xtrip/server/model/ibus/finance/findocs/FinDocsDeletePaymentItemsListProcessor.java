/*
 * Deletes every payment items list that the shipment in the message context points to. It reads
 * the storage context and the shipment from the context. Each nested payment reference is resolved
 * to the container of its owning list, and that container is deleted through the same storage
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDeletePaymentItemsListProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        for (NestedEntityReference<PaymentItemsList, PaymentItem> paymentRef : shipment.getPaymentItems()) {
            // The nested reference is cast to a raw reference, so resolve yields the container of
            // the whole payment items list rather than a single payment item. That whole list is
            // then deleted.
            EntityContainer<PaymentItemsList> paymentItemsList = EntityStorageHelper.resolve((EntityReference) paymentRef, sc);
            EntityStorageHelper.deleteContainer(paymentItemsList, sc);
        }
    }
}
