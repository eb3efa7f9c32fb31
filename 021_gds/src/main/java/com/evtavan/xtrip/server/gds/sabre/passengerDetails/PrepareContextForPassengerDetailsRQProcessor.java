/*
 * Stores "PassengerDetailsRQ" as the Sabre service action code in the context without building any
 * payload.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PrepareContextForPassengerDetailsRQProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "PassengerDetailsRQ");
    }
}
