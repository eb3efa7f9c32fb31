/*
 * Marks the message context so later steps see the airline-locator last-minute-save flag as true;
 * it reads nothing and only writes Boolean.TRUE under that key.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetAirlineLocatorLastMinuteSaveProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.AIRLINE_LOCATOR_LAST_MINUTE_SAVE, Boolean.TRUE);
    }
}
