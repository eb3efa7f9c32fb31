/*
 * Picks the next routing key from the Sirena answer: it returns the common status string of the
 * PNR in the OrderAnswer stored under SIRENA_ANSWER.
 */
package com.evtavan.xtrip.server.gds.sirena2000.order;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PnrCommonStatusProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        OrderAnswer answer = (OrderAnswer)ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        return answer.getPnr().getCommonStatus();
    }
}
