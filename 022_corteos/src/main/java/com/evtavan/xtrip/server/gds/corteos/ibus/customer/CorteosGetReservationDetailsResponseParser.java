/*
 * Republishes the raw GetReservationDetails response under its own context key.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.www.GetReservationDetailsResponse;

public class CorteosGetReservationDetailsResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationDetailsResponse response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        // Later steps read the response from this key, and no error check is done here.
        ctx.putObject(IbusCorteosContextKeys.GET_RESERVATION_DETAILS_RESPONSE, response);
    }
}
