/*
 * Reads the reply to an association-update call the same way the create parser does. Messages go
 * to local lists first, and the status is "ERROR" if there is any local error, else "WARNING" if
 * there is any local warning, else "OK". The local messages are appended to the shared lists last.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAAssociationUpdateRSParser extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreOTAProfileUpdateRS response = (SabreOTAProfileUpdateRS) ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
		// One local error gives "ERROR" even when warnings are also present.
		ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
				localErrors.size() > 0 ? "ERROR"
						: (localWarnings.size() > 0 ? "WARNING" : "OK"));
		// An association ID returned by the update is stored under
		// PROFILE_SYNC_CREATE_ASSOCIATION_ID, the same key the create parser writes, and only when
		// the reply carries a choice with an association.
		if (response.getChoice() != null && response.getChoice().getAssociation() != null) {
			ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_ASSOCIATION_ID,
					response.getChoice().getAssociation().getAssociationID());
		}
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}
}
