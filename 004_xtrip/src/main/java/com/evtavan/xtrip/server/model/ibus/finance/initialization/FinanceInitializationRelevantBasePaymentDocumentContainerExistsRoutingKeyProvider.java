/*
 * Routes a message by whether the context holds a payment document container, returning the key
 * YES when it does and NO when it does not.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationRelevantBasePaymentDocumentContainerExistsRoutingKeyProvider extends BaseRoutingKeyProvider {

    @SuppressWarnings("ConstantConditions")
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // Read with getObject, not the mandatory lookup, so an absent container is a normal NO
        // result rather than a failure.
        EntityContainer<BasePaymentDocument> paymentDocumentContainer = (EntityContainer<BasePaymentDocument>) context
                .getObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        return paymentDocumentContainer != null ? "YES" : "NO";
    }
}
