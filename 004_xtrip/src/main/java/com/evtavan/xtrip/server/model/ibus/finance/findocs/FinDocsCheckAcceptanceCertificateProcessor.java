/*
 * Decides whether a billing item goes on an acceptance certificate. Non-fee items are always
 * accepted. Fee items are accepted only when the refund-documents flag equals the fee-for-refund
 * flag.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsCheckAcceptanceCertificateProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		boolean isRefund = (Boolean)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG);
		boolean isFeeForRefund = (Boolean)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_FEE_FOR_REFUND_FLAG);
		ServiceType serviceType = (ServiceType)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_SERVICE_TYPE);
		// Example: isRefund true and isFeeForRefund false rejects a FEE item. Both true, or both
		// false, accepts it.
		boolean accept = serviceType != ServiceType.FEE || isRefund == isFeeForRefund;
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_ACCEPTED_FLAG, accept);
	}

}
