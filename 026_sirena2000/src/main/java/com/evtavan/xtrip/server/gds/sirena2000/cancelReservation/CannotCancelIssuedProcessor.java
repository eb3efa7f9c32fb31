/*
 * Always aborts the flow: process reads the mandatory reservation and throws
 * CannotCancelIssuedException, whose message says the booking cannot be cancelled because issued
 * tickets exist.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.CannotCancelIssuedException;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Кидает исключение, Заполняет параметры ошибки
 */
public class CannotCancelIssuedProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		// The {0} placeholder is filled from the argument array with the reservation's record
		// locator.
		throw new CannotCancelIssuedException("Невозможно отменить бронирование {0}, так как присутствуют выписанные билеты",
				new Object[] {SirenaHelper.getRecordLocator(reservation)});
	}
}
