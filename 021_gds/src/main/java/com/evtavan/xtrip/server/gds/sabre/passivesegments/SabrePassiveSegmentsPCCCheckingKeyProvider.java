/*
 * Checks the requested PCC against the request's allowed PCC set, both as a routing key and as a
 * side effect. A disallowed PCC adds a localized error to the shared error set and sets the
 * response status to "ERROR" before routing "false".
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Set;

public class SabrePassiveSegmentsPCCCheckingKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		String pcc = (String) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PCC);
		SabrePassiveSegmentsRequest synchRequest = (SabrePassiveSegmentsRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
		Set<Message> errors = (Set<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);

		// The error and "ERROR" status are recorded only for a non-blank PCC that is missing from
		// the allowed set. A blank PCC routes "false" without recording any error.
		if (!TextUtil.isBlank(pcc) && !synchRequest.getAllowedPCCs().contains(pcc)) {
			errors.add(MessageHelper.createErrorMessage(
					Messages.PassiveSegmentsToolHandler_pccNotAllowed, new Object[]{pcc}
			));
			ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "ERROR");
		}

		// Uses the same test as above, so a non-blank allowed PCC is the only case that returns
		// "true".
		return (!TextUtil.isBlank(pcc) && synchRequest.getAllowedPCCs().contains(pcc)) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
	}
}
