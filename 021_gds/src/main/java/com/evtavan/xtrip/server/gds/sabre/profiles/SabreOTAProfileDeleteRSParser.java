/*
 * Parses the Sabre profile-delete response. It converts the response messages into errors and
 * warnings, appends them to the shared lists and records a status. No profile data is read back,
 * so the status and messages are the whole outcome of a delete.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileDeleteRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreOTAProfileDeleteRS response = (SabreOTAProfileDeleteRS)context.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<Message> errors = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		// Local lists keep the status computed from this response only, apart from any messages
		// already gathered in the shared lists.
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo(
						(SabreProfilesSynchronizationRequest) context.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
		// One error and any number of warnings give "ERROR". No errors with one warning give
		// "WARNING". Neither gives "OK".
		context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
				localErrors.size() > 0 ? "ERROR" : localWarnings.size() > 0 ? "WARNING" : "OK");
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}

}
