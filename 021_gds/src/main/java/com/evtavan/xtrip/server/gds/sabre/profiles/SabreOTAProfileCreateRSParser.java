/*
 * Parses the Sabre profile-create response from the MessageContext and converts its response
 * messages into errors and warnings. It sets an overall status and stores the new profile's unique
 * ID and name for later steps. Sabre's creation time is saved under the update-time key.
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

public class SabreOTAProfileCreateRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreOTAProfileCreateRS response = (SabreOTAProfileCreateRS)context.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<Message> errors = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		// Collecting into local lists keeps the status tied to this response alone, even when the
		// shared lists already hold messages from earlier steps.
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo(
						(SabreProfilesSynchronizationRequest) context.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
		// Errors win over warnings. Two errors and one warning give "ERROR", and zero of each
		// gives "OK".
		context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
				localErrors.size() > 0 ? "ERROR" : localWarnings.size() > 0 ? "WARNING" : "OK");
		// The ID and name are written only when the response includes a profile, so a response
		// with only messages leaves both keys as they were.
		if (response.getChoice() != null && response.getChoice().getProfile() != null){
			context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID, response.getChoice().getProfile().getUniqueID());
			context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME, response.getChoice().getProfile().getProfileName());
		}
		// A response without a creation time leaves the update-time key untouched.
		if (response.getCreateDateTime() != null)
			context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_UPDATE_DATE_TIME,response.getCreateDateTime());
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}

}
