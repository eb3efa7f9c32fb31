/*
 * Matches when nothing is stored under QUEUE_ACCESS_PNR_FOUND_IN_QUEUE, which is how
 * QueueAccessFindPnrInQueueProcessor leaves it when the record locator is absent.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueAccessPnrNotFoundInQueueProvider extends BaseConditionProvider {

	@Override
	public boolean matches(MessageContext ctx) throws Exception {
		return ctx.getObject(IBusGdsSabreContextKeys.QUEUE_ACCESS_PNR_FOUND_IN_QUEUE) == null;
	}

}
