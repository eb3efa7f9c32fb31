/*
 * Always ends processing with an admin-facing Xeption whose message names the reservation's record
 * locator and says ticketing is impossible because already-ticketed tickets exist. The reservation
 * is read only to build that message.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AlreadyTicketedProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		throw Xeption.forAdmin("Невозможно выписать бронирование {0}, так как присутствуют уже выписанные билеты", SirenaHelper.getRecordLocator(reservation));
	}

}
