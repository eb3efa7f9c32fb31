/*
 * Builds a secure, privileged request that removes a PNR from a Sirena queue and stores it under
 * the Sirena request key. The queue number and the optional seance come from the queue watch
 * settings. regnum and theirRegnum come from the queue reservation reference, such as one that
 * QueueShowAnswerParser produced from the same settings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueReservationReference;
import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueWatchSettings;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.QueuePnrRemoveQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class QueuePnrRemoveQueryBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		SirenaQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
		SirenaQueueReservationReference ref = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
		SirenaRequest<QueuePnrRemoveQuery> request = buildRequest(ref, settings);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<QueuePnrRemoveQuery> buildRequest(SirenaQueueReservationReference ref, SirenaQueueWatchSettings settings) {
		SirenaRequest<QueuePnrRemoveQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(ref, settings));
		request.setSecure(true);
		request.setPrivileged(true);
		return request;
	}

	private QueuePnrRemoveQuery buildQuery(SirenaQueueReservationReference ref, SirenaQueueWatchSettings settings) {
		QueuePnrRemoveQuery query = new QueuePnrRemoveQuery();
		// The number comes from the same settings field that QueueShowQueryBuilder lists, so the
		// PNR is removed from the queue being watched.
		query.setNum(settings.getNumber());
		query.setRegnum(ref.getRecordLocator());
		query.setTheirRegnum(ref.getTheirRegnum());
		// The show and place builders use the same rule: a blank seance means the query gets no
		// request parameters object at all.
		if (!StringUtils.isBlank(settings.getSeance())) {
			QueuePnrRemoveQuery.RequestParams rp = new QueuePnrRemoveQuery.RequestParams();
			rp.setSeance(settings.getSeance());
			query.setRequestParams(rp);
		}
		return query;
	}
}
