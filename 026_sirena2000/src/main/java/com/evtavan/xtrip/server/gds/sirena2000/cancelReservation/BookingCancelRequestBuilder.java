/*
 * Builds a privileged Sirena booking-cancel request from a regnum and surname and stores it under
 * SIRENA_REQUEST. A RegnumAndSurname already in context is used as it is. Only when it is absent
 * are both values taken from the reservation.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.RegnumAndSurname;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingCancelQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Строит запрос к gds для отмены бронирования
 */
public class BookingCancelRequestBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		RegnumAndSurname rns = (RegnumAndSurname)ctx.getObject(IBusGdsSirenaContextKeys.REGNUM_AND_SURNAME);
		// The reservation is read only on this path, so a context that already carries
		// REGNUM_AND_SURNAME needs no RESERVATION.
		if(rns == null) {
			Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
			rns = new RegnumAndSurname();
			rns.setRegnum(SirenaHelper.getRecordLocator(reservation));
			rns.setSurname(SirenaHelper.getSurname(reservation));
		}
		SirenaRequest<BookingCancelQuery> request = buildRequest(rns);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<BookingCancelQuery> buildRequest(RegnumAndSurname rns) {
		SirenaRequest<BookingCancelQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(rns));
		request.setSecure(false);
		// Privileged is set to true here, while the service-deletion request sends false. Secure
		// stays false in both.
		request.setPrivileged(true);
		return request;
	}

	private BookingCancelQuery buildQuery(RegnumAndSurname rns) {
		BookingCancelQuery query = new BookingCancelQuery();
		query.setRegnum(rns.getRegnum());
		query.setSurname(rns.getSurname());
		return query;
	}
}
