/*
 * Saves the GetReservation response now in the Sabre response payload slot as the rollback
 * snapshot. The rollback routing providers and request builders later compare the changed
 * reservation against it.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.rollback;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class EmulatorSaveRollbackDataProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        ctx.putObject(IBusGdsSabreContextKeys.EMULATOR_ROLLBACK_DATA, response);
    }
}
