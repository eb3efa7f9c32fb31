/*
 * Puts a raw Sabre command string for the context's AFS type into the context under
 * SABRE_COMMAND_REQUEST. The command comes from the type's configured SabreCommandAFS. For ATF1
 * without a configured command, it is built from the flight's carrier code instead.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.corp.AbstractSabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreCommandAFS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public final class AfsSabreCommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
        SabreCommandAFS afs = AbstractSabreAFS.getSabreCommandAFS(afsType);
        String command = afs.getSabreCommand();
        // The fallback applies only to ATF1. Any other type without a configured command throws an
        // admin Xeption that points to the xml settings.
        if (command == null) {
            if (afsType == AFSType.ATF1) {
                command = getAtf1SabreCommand(ctx);
            } else {
                throw Xeption.forAdmin("AFS type {0} was passed to AfsSabreCommandRemarkProcessor but doesn't have SabreCommand defined,  check xml settings", afsType);
            }
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, command);
    }

    /**
     * Appends the carrier code to "WPA", so carrier code "XX" gives "WPAXX". A missing carrier or
     * a null code throws a developer Xeption that carries the carrier object.
     */
    private String getAtf1SabreCommand(MessageContext ctx) {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        String carrierCode = flight.getCarrier() == null ? null : flight.getCarrier().getCode();
        if (carrierCode == null) {
            throw Xeption.forDeveloper("flight.getCarrier().getCode() is null", flight.getCarrier());
        }
        return "WPA" + carrierCode;
    }

}
