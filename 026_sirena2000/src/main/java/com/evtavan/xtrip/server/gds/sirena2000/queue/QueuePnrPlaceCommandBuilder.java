/*
 * Builds a secure, privileged request that places a reservation into a Sirena queue and stores it
 * under the Sirena request key. process reads three mandatory inputs: the reservation, the queue
 * number and the seance. It passes them to buildRequest, which wraps the query that buildQuery
 * assembles.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.QueuePnrPlaceQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueuePnrPlaceCommandBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		// Both strings are the ones QueuePnrPlaceAfterTicketingProcessor puts in the context.
		// Unlike the other place builder, nothing here checks the seance for blankness, so it is
		// always sent.
		String queueNum = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.QUEUE_NUMBER);
		String seance = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SEANCE);
		SirenaRequest<QueuePnrPlaceQuery> request = buildRequest(reservation, queueNum, seance);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<QueuePnrPlaceQuery> buildRequest(Reservation reservation, String queueNum, String seance) {
		SirenaRequest<QueuePnrPlaceQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(reservation, queueNum, seance));
		request.setSecure(true);
		request.setPrivileged(true);
		return request;
	}

	private QueuePnrPlaceQuery buildQuery(Reservation reservation, String queueNum, String seance) {
		QueuePnrPlaceQuery query = new QueuePnrPlaceQuery();
		query.setNum(queueNum);
		// SirenaHelper derives the record locator from the reservation rather than from a queue
		// reference, so this query never gets a theirRegnum.
		query.setRegnum(SirenaHelper.getRecordLocator(reservation));
		QueuePnrPlaceQuery.RequestParams rp = new QueuePnrPlaceQuery.RequestParams();
		rp.setSeance(seance);
		query.setRequestParams(rp);
		return query;
	}
}
