/*
 * Builds a secure, privileged request that places a PNR into a Sirena queue, using queue-move
 * parameters and a queue reservation reference from the context. The queue number comes from the
 * parameters and both regnum values come from the reference. The seance is attached only when it
 * is present. The finished request is stored under the Sirena request key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueReservationReference;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.QueuePnrPlaceQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class QueuePnrPlaceQueryBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		QueueMoveParameters queueMoveParameters = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.QUEUE_MOVE_PARAMETERS);
		SirenaQueueReservationReference ref = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
		SirenaRequest<QueuePnrPlaceQuery> request = buildRequest(queueMoveParameters, ref);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<QueuePnrPlaceQuery> buildRequest(QueueMoveParameters queueMoveParameters, SirenaQueueReservationReference ref) {
		SirenaRequest<QueuePnrPlaceQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(queueMoveParameters, ref));
		request.setSecure(true);
		request.setPrivileged(true);
		return request;
	}

	private QueuePnrPlaceQuery buildQuery(QueueMoveParameters queueMoveParameters, SirenaQueueReservationReference ref) {
		QueuePnrPlaceQuery query = new QueuePnrPlaceQuery();
		query.setNum(queueMoveParameters.getNumber());
		query.setRegnum(ref.getRecordLocator());
		// theirRegnum is copied exactly as the reference holds it. A reference built by
		// QueueShowAnswerParser therefore carries the value from the queue listing straight into
		// this request.
		query.setTheirRegnum(ref.getTheirRegnum());
		// A seance that is null, empty or whitespace-only leaves requestParams unset on the query.
		// For example, a seance of "  " gives a query with only num, regnum and theirRegnum.
		if (!StringUtils.isBlank(queueMoveParameters.getSeance())) {
			QueuePnrPlaceQuery.RequestParams rp = new QueuePnrPlaceQuery.RequestParams();
			rp.setSeance(queueMoveParameters.getSeance());
			query.setRequestParams(rp);
		}
		return query;
	}
}
