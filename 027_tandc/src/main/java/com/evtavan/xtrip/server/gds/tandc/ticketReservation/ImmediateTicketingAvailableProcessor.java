/*
 * Records on the reservation that ticketing is available, reading the mandatory reservation from
 * the message context and appending one new set of ticketing operation properties to its list of
 * GDS operation properties.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsTicketingOperationProperties;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateTicketingAvailableProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        String owner = TaNdcHelper.getOwner(reservation);

        GdsTicketingOperationProperties properties = new GdsTicketingOperationProperties();
        properties.setOperation(GdsOperation.TICKETING);
        properties.setOperationAvailable(true);
        // Immediate ticketing is on for every owner except "KW". A null owner also yields true,
        // since equals is called on the literal rather than on the owner.
        properties.setImmediateTicketing(!"KW".equals(owner));

        reservation.getGdsOperationsProperties().add(properties);
    }
}
