/*
 * Decides whether the reservation must be read again, based on how many end-transaction calls have
 * been counted in the context and on the request type. It returns the string "true" or "false".
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequestType;

public class SabrePassiveSegmentsNeedAdditionalReadKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Integer endTransactionCount = (Integer) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_END_TRANSACTION_COUNT);
		SabrePassiveSegmentsRequest synchRequest = (SabrePassiveSegmentsRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());

		// A missing counter is treated as zero end transactions.
		int endCount = endTransactionCount != null ? endTransactionCount : 0;

		// New reservations need at least two end transactions and existing ones at least one. For
		// example, an existing reservation with a count of 1 gives "true", while a new one with 1
		// gives "false". Any other request type always gives "false".
		return ((synchRequest.getRequestType() == SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_NEW_RESERVATION &&
						endCount >= 2) ||
						(synchRequest.getRequestType() == SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_EXISTING_RESERVATION &&
								endCount >= 1)
		) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
	}
}
