/*
 * Handles a failure from a multicall flight search, where each booking system account ran as its
 * own sub-route. For each account that failed it adds a warning to the context naming the account.
 * It also drops the flights key from that account's sub-context in the multicall result map, so no
 * flights from a failed account stay in that result.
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

public class SearchFlightsMulticallExceptionHandler extends BaseAdvice{
	public boolean handleException(Throwable e, MessageContext ctx){
		// Only MulticallException is handled here and returns true; any other throwable returns
		// false with the context untouched.
		if (e instanceof MulticallException){
			Map<EntityContainer<? extends BaseGdsAccount>, Throwable> subrouteExceptions = ((MulticallException)e).getSubrouteExceptions();
			for (Map.Entry<EntityContainer<? extends BaseGdsAccount>, Throwable> entry : subrouteExceptions.entrySet()) {
				EntityContainer<BaseGdsAccount> ctr = (EntityContainer<BaseGdsAccount>) entry.getKey();
				// The '{0}' placeholder in the Russian warning text is filled with the account
				// entity's toString; the sub-route's throwable goes in as well.
				ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "при поиске перелетов в аккаунте системы бронирования '{0}' произошла ошибка", entry.getValue(), ctr.getEntity().toString()));
				@SuppressWarnings("unchecked")
				Map<Object, MessageContext> mcres = (Map<Object, MessageContext>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_MULTICALL_RESULT);
				// The result map is keyed by the same account container as the failure map, so the
				// lookup finds the failed account's sub-context.
				mcres.get(entry.getKey()).removeObject(IBusGdsContextKeys.FLIGHTS);
			}
			return true;
		}
		return false;
	}

}
