/*
 * Saves or restores the PassengerDetailsRQ around a pipeline step. When a payload is present, it
 * is stored under the precaution key. When the payload is missing, the stored request is put back
 * as the payload together with the "PassengerDetailsRQ" action code.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassiveSegmentsPassengerDetailsPrecautionProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        if (request == null) {
            // getMandatoryObject fails here if no earlier pass stored a request.
            request = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_PASSENGER_DETAILS_RQ_PRECAUTION);
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "PassengerDetailsRQ");
        } else {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_PASSENGER_DETAILS_RQ_PRECAUTION, request);
        }
    }
}
