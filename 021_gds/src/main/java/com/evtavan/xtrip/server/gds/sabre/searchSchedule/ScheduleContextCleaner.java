/*
 * Clears the schedule loop-break flag and the Sabre response payload from the context. The loop
 * condition then matches again, and the request builder next produces a full query from the search
 * parameters.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ScheduleContextCleaner extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
        ctx.removeObject(IBusGdsSabreContextKeys.SCHEDULE_LOOP_BREAK);
        ctx.removeObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
	}
}
