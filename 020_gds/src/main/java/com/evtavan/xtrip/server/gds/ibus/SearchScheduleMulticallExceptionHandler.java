/*
 * Handles a failure from a multicall schedule search in which each booking system account ran as
 * its own sub-route. It logs the whole exception, then adds one warning per failed account, naming
 * the account's reference. It also removes the schedule flights key from that account's
 * sub-context in the multicall result map, so no results from a failed account remain there.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SearchScheduleMulticallExceptionHandler extends BaseAdvice{

	@Override
	public boolean handleException(Throwable e, MessageContext ctx) {
		// Only MulticallException is handled and returns true; any other throwable returns false
		// without logging.
		if (e instanceof MulticallException){
			log.error("search-schedule errors", e);
			Map<EntityContainer<? extends BaseGdsAccount>, Throwable> subrouteExceptions = ((MulticallException)e).getSubrouteExceptions();
			for (Map.Entry<EntityContainer<? extends BaseGdsAccount>, Throwable> entry : subrouteExceptions.entrySet()) {
				// Unlike the flight search handler, the placeholder here is filled with the
				// container's reference rather than its entity.
				ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "при поиске расписания в системе бронирования '{0}' произошла ошибка", entry.getValue(), entry.getKey().toReference()));
				@SuppressWarnings("unchecked")
				Map<EntityContainer<? extends BaseGdsAccount>, MessageContext> mcres = (Map<EntityContainer<? extends BaseGdsAccount>, MessageContext>) ctx.getObject(IBusGdsContextKeys.SCHEDULE_SEARCH_MULTICALL_RESULT);
				// The failure map and the result map share their account container keys, so each
				// failed account finds its own sub-context.
				mcres.get(entry.getKey()).removeObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS);
			}
			return true;
		}
		return false;
	}

}
