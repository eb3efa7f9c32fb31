/*
 * Routes on whether the Sabre reservation response in the context holds any valid price quote,
 * giving "true" if it does and "false" if the list is empty.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class HasPriceQuotesProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        return Boolean.toString(!GetReservationHelper.getValidPriceQuotes(response).isEmpty());
    }
}
