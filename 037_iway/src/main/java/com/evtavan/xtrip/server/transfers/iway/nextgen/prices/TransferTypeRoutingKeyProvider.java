/*
 * Routes a transfer search by its transfer type, using the enum constant's name as the routing
 * key.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.prices;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

public class TransferTypeRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SearchGdsRequest searchRequest = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_REQUEST);
        // name() gives the exact constant, such as TRANSFER or RENT, the two types the request
        // builder handles.
        return searchRequest.getTransferType().name();
    }
}
