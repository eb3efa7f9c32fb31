/*
 * Records a failure for a passive-segments operation the flow did not expect: it adds an error
 * naming the request's PNR to the shared error set and marks the response status "ERROR".
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Set;

public class SabrePassiveSegmentsUnexpectedOperationProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// Both lookups use getObject and the results are dereferenced directly, so the error set
		// and the request must already be in the context before this runs.
		Set<Message> errors = (Set<Message>) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);
		SabrePassiveSegmentsRequest req = (SabrePassiveSegmentsRequest) ctx
				.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
		errors.add(MessageHelper.createErrorMessage("Unexpected operation called for PNR {0}", req.getPnr()));
		ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "ERROR");
	}
}
