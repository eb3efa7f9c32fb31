/*
 * Collects the messages from a custom-field-code creation reply into the shared error and warning
 * lists, after first gathering them in local lists. Unlike the association parsers, it writes no
 * response status and stores nothing from the reply's payload.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTACreateCustomFieldCodesRSParser extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreOTAProfileDataSrvRS response = (SabreOTAProfileDataSrvRS) ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		// The error and warning lists are mandatory lookups, so the flow must create them before
		// this parser runs.
		List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		if (response.getChoice() != null && response.getChoice().getCreateCustomFieldCode() != null
				&& response.getChoice().getCreateCustomFieldCode().getCategoryCodeList() != null) {
			// category codes from the response are not used
		}
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
		// Local messages are appended only after the conversion finishes, so the shared lists grow
		// by exactly what this reply produced.
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}
}
