/*
 * Reads the REFUND_TICKETS_INFO object from the context and stores the same reference back under
 * that key, so the key holds the same object afterwards.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.RefundTicketsInfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SirenaRefundInfoBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		RefundTicketsInfo refundTicketInfo = ctx.getMandatoryObject(IBusMidofficeContextKeys.REFUND_TICKETS_INFO);

		ctx.putObject(IBusMidofficeContextKeys.REFUND_TICKETS_INFO, refundTicketInfo);
	}

}
