/*
 * Chooses the route from whether a ticket code is present, returning the text "true" when CODE is
 * in the context and "false" when it is not.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasSDTicketNumber extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        return String.valueOf(context.getObject(IbusSDContextKeys.CODE) != null);
    }

}
