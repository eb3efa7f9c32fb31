/*
 * Builds a secure, privileged request that lists the contents of the Sirena queue named in the
 * queue watch settings and stores it under the Sirena request key. The optional seance and the
 * show-all flag go into request parameters only when at least one of them is in use.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueWatchSettings;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.QueueShowQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class QueueShowQueryBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		SirenaQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
		SirenaRequest<QueueShowQuery> request = buildRequest(settings);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<QueueShowQuery> buildRequest(SirenaQueueWatchSettings settings) {
		SirenaRequest<QueueShowQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(settings));
		request.setSecure(true);
		request.setPrivileged(true);
		return request;
	}

	private QueueShowQuery buildQuery(SirenaQueueWatchSettings settings) {
		QueueShowQuery query = new QueueShowQuery();
		query.setNum(settings.getNumber());
		// Parameters are created only when there is something to put in them. With a blank seance
		// and showAll false, the query carries just the queue number. With a blank seance and
		// showAll true, the parameters hold only showAll.
		if (!StringUtils.isBlank(settings.getSeance()) || settings.isShowAll()) {
			QueueShowQuery.RequestParams rp = new QueueShowQuery.RequestParams();
			if (!StringUtils.isBlank(settings.getSeance())) {
				rp.setSeance(settings.getSeance());
			}
			if (settings.isShowAll()) {
				// showAll is only ever set to TRUE; otherwise it is left unset and is never sent
				// as false.
				rp.setShowAll(Boolean.TRUE);
			}
			query.setRequestParams(rp);
		}
		return query;
	}
}
