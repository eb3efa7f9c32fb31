/*
 * Returns routing key "YES" when the message context holds a base payment document container and
 * "NO" otherwise, so routing can branch on whether one is present.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceCreateRelevantBasePaymentDocumentContainerExistsRoutingKeyProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext context) throws Exception {
		// A missing container is an expected case, so the optional getObject lookup is used and
		// null maps to "NO".
		EntityContainer<BasePaymentDocument> paymentDocumentContainer=context.getObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
		return paymentDocumentContainer!=null?"YES":"NO";
	}

}
