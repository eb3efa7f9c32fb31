/*
 * Fails reservation creation unless every flight in the Farelogix PNR view response carries the HK
 * action code. On failure it adds an error message to the context before throwing
 * SeatsNotConfirmedException, so the message is recorded even though processing stops.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Validates all segments has HK status
 */
public class FarelogixCheckStatusProcessor extends BaseProcessor {
    private static final String VALID_STATUS = "HK";

    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        if (!validStatus(response)) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "Статус не равен HK", new Object[0]));
            throw new SeatsNotConfirmedException();
        }
    }

    /**
     * Returns true for an empty flight list; a flight with a null action code counts as invalid
     * because the comparison is made on the constant.
     */
    private boolean validStatus(PNRViewRS response) {
        for (PNRViewRS.FlightRS gdsFlight : response.getAirGroup().getFlights()) {
            if (!VALID_STATUS.equals(gdsFlight.getActionCode()))
                return false;
        }
        return true;
    }
}
