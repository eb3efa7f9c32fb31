/*
 * Logs every exception raised while updating a reservation from the aggregator and returns true
 * for it.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosReservationUpdateAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        log.error("Unable to update reservation from aggregator", e);
        return true;
    }
}
