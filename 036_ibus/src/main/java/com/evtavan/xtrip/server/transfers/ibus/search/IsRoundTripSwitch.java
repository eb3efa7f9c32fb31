/*
 * Chooses the next route by whether the mandatory search request in the context is a round trip,
 * returning the routing key "true" or "false".
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

public class IsRoundTripSwitch extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SearchRequest request = (SearchRequest) ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_REQUEST);
        return Boolean.toString(request.isRoundTrip());
    }
}
