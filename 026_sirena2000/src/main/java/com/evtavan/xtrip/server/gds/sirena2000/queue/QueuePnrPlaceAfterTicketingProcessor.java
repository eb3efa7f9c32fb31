/*
 * Copies two settings from the GDS account in the message context into Sirena-specific keys: the
 * account's ticketed-queue number becomes the queue number, and its seance is copied as is.
 * QueuePnrPlaceCommandBuilder reads both keys as mandatory values, so this step must run before it
 * on the same context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueuePnrPlaceAfterTicketingProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		ctx.putObject(IBusGdsSirenaContextKeys.QUEUE_NUMBER, accountCtr.getEntity().getTicketedQueue());
		ctx.putObject(IBusGdsSirenaContextKeys.SEANCE, accountCtr.getEntity().getSeance());
	}
}
