/*
 * Reads the reply to an association-create call and reports its outcome in the context. Messages
 * from the reply are first gathered into local lists, and the sync status is derived from those
 * alone. The new association ID is stored when the reply carries one, and only then are the
 * messages appended to the shared error and warning lists.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAAssociationCreateRSParser extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreOTAProfileCreateRS response = (SabreOTAProfileCreateRS) ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
		// Because the status comes from the local lists, earlier messages in the shared lists
		// cannot affect it; zero errors and two warnings, for example, give "WARNING".
		ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
				localErrors.size() > 0 ? "ERROR"
						: (localWarnings.size() > 0 ? "WARNING" : "OK"));
		// Without a choice and an association in the reply, the association-ID key is not written
		// at all.
		if (response.getChoice() != null && response.getChoice().getAssociation() != null) {
			ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_ASSOCIATION_ID,
					response.getChoice().getAssociation().getAssociationID());
		}
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}
}
