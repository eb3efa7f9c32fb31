/*
 * Reads the Sabre request payload, which must already be present, and puts it under the plain
 * string key "PASSENGER_DETAILS" rather than a constants-class key, so readers must use that exact
 * literal.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

/**
 * Saves passenger details request in the context.
 */

public class PassengerDetailsSaveProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        ctx.putObject("PASSENGER_DETAILS",request);
    }
}
