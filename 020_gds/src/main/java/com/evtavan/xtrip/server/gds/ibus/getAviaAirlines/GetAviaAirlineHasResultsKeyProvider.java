/*
 * Chooses the route after an airline lookup. The key is true when the stored response holds at
 * least one airline and false when it is empty, so the flow can branch on a no-results outcome.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaAirlines;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class GetAviaAirlineHasResultsKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Collection<Airline> results = ctx.getMandatoryObject(IBusGdsContextKeys.GET_AIRLINES_RESPONSE);
        return Boolean.valueOf(!CollectionUtil.isEmpty(results)).toString();
    }
}
