/*
 * Builds the native WAEP command text for the flight's carrier and puts it in the context as the
 * Sabre command request.
 */
package com.evtavan.xtrip.server.gds.sabre.seatsMap;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WAEPCommandBuilder extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The carrier is first turned into its Sabre native code, so for code XX the command reads
        // WAEP*XX.
        String command = "WAEP*" + SabreHelper.getNativeCode(flight.getCarrier());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, command);
    }
}
