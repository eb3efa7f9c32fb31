/*
 * Rejects a Sirena order answer that carries a special service request of type "ЧПСЖ" with status
 * "НЕ" by throwing an end-user Xeption. Any other answer passes with nothing changed.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckOrderAnswerProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		OrderAnswer answer = (OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		// Both null checks are needed because an answer may lack the special-services block or its
		// SSR list, and either case counts as nothing to reject.
		if (answer.getSpecialServices() != null && answer.getSpecialServices().getSsrs() != null) {
			if (answer.getSpecialServices().getSsrs().stream().anyMatch(ssr->"ЧПСЖ".equals(ssr.getType()) && "НЕ".equals(ssr.getStatus())))
				throw Xeption.forEndUser("Авиакомпания не подтвердила карту часто летающего пассажира. Если Вы пытались выписать билет или аннулировать заказ, то необходимо обратиться в колл-центр для проверки статуса бронирования"
						+ "");
		}
	}

}
