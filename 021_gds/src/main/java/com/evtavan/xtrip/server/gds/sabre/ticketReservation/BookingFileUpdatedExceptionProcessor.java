/*
 * A pipeline step that always fails by throwing ReservationUpdatedException, which stops the
 * current message flow.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.common.midoffice.exceptions.ReservationUpdatedException;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingFileUpdatedExceptionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        throw new ReservationUpdatedException();
    }

}
