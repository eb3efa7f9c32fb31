/*
 * Copies the agent commission from the PaymentExtAuth answer stored under SIRENA_ANSWER into the
 * context under AGENT_COMISSION. Any other answer type in that slot fails the cast.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RetainAgentCommissionProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		PaymentExtAuthAnswer answer = (PaymentExtAuthAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		ctx.putObject(IBusGdsSirenaContextKeys.AGENT_COMISSION, answer.getAgentComission());
	}
}
