/*
 * Condition that matches while the schedule loop-break flag is absent or false, and stops matching
 * once the NoMoreException handler or the response parser stores Boolean.TRUE under that key.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NotScheduleLoopBreakProvider extends BaseConditionProvider{

	public boolean matches(MessageContext ctx) throws Exception {
		Boolean scheduleLoopBreak=ctx.getObject(IBusGdsSabreContextKeys.SCHEDULE_LOOP_BREAK);
		return scheduleLoopBreak==null?true:!scheduleLoopBreak;
	}

}
