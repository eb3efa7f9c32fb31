/*
 * Chooses the branch of a payment-document save flow. It looks up the document's local operation
 * context in the logical storage's entity storage and returns the routing key "YES" when that
 * context has an old ctr, or "NO" when it is null.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.base.payment.document;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceSaveBasePaymentDocumentHasOldEntityVersionRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // The reference is read with getMandatoryObject, so the document reference must be in the
        // context before routing.
        EntityReference<BasePaymentDocument> basePaymentDocumentReference = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_REFERENCE);
        return LogicalStorage.get().getEntityStorage().getLocalOperationContext(basePaymentDocumentReference).getOldCtr()!=null?"YES":"NO";
    }
}
