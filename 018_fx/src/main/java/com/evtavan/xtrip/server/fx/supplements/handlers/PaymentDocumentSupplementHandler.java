/*
 * Fills a payment document's UI supplement with its payment items: each item reference of the
 * document is resolved, unresolved ones are skipped, and the loaded items are set as a new list.
 * populateEntity writes nothing back.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentUIData;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

public class PaymentDocumentSupplementHandler implements SupplementHandler<BasePaymentDocument, PaymentDocumentUIData> {

    public Class<BasePaymentDocument> getEntityClass() {
        return BasePaymentDocument.class;
    }

    public Class<PaymentDocumentUIData> getSupplementClass() {
        return PaymentDocumentUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<BasePaymentDocument> container, PaymentDocumentUIData supplement) {

        BasePaymentDocument paymentDocument = container.getEntity();

        // One storage context is shared by all resolutions in this call rather than created per
        // item.
        EntityStorageContext storageContext = new EntityStorageContext();
        // A new list is built and set each time, so repeated populating does not pile items onto
        // an earlier list.
        PaymentItemsList paymentItems = new PaymentItemsList();

        paymentDocument.getPaymentItems().forEach(payment -> {

            PaymentItem item = EntityStorageHelper.resolve(payment, storageContext);

            // References that resolve to null are left out, so the list can be shorter than the
            // document's item references.
            if (item != null) {
                paymentItems.getData().add(item);
            }
        });

        supplement.setPaymentItems(paymentItems);
    }

    @Override
    public void populateEntity(PaymentDocumentUIData supplement, EntityContainer<BasePaymentDocument> container) {

    }

    public double getPriority() {
        return 30;
    }
}
