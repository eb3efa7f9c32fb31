/*
 * Prepares the Sirena request for itinerary receipts. The reservation's record locator and
 * surname, obtained through SirenaHelper, go into the query. The query is wrapped in a request
 * marked privileged and secure and stored in the context under SIRENA_REQUEST.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetItinReceiptsQueryBuilder extends BaseProcessor {
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		SirenaRequest<GetItinReceiptsQuery> request = createRequest(reservation);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<GetItinReceiptsQuery> createRequest(Reservation reservation) {
		SirenaRequest<GetItinReceiptsQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(reservation));
        request.setPrivileged(true);
        request.setSecure(true);
        return request;
    }

	/**
	 * The query identifies the booking by record locator plus surname, both taken from the same
	 * reservation.
	 */
	private GetItinReceiptsQuery buildQuery(Reservation reservation) {
		GetItinReceiptsQuery query = new GetItinReceiptsQuery();
		query.setRegnum(SirenaHelper.getRecordLocator(reservation));
		query.setSurname(SirenaHelper.getSurname(reservation));
		return query;
	}

}
