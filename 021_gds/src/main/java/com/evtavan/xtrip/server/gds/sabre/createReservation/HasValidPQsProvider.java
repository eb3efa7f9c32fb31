/*
 * Routing key provider that answers "true" when the Sabre GetReservation response in the context
 * holds at least one price quote that the helper considers valid.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.List;

public class HasValidPQsProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<PriceQuoteDetails> validPQs = GetReservationHelper.getValidPriceQuotes(response);
        // The same helper filter is used when collecting price quote numbers, so "true" here means
        // that map will not be empty.
        return Boolean.toString(!validPQs.isEmpty());
    }
}
