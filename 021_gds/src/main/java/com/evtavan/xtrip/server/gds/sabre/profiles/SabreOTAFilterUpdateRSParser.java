/*
 * Parses the Sabre filter-update response from the shared MessageContext and turns its response
 * messages into errors and warnings. It records an overall status for the response. If the
 * response carries a filter, it appends a PNRBuilder describing that filter to a list kept in the
 * context. The payload, the shared error and warning lists, the synchronization request and the
 * filter settings pair are all read with getMandatoryObject.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAFilterUpdateRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreOTAProfileUpdateRS response = (SabreOTAProfileUpdateRS)context.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<Message> errors = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
		List<Message> warnings = (List<Message>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
		// Messages go into fresh lists first, so the status below reflects only this response and
		// not entries already in the shared lists from earlier steps.
		List<Message> localErrors = new ArrayList<>();
		List<Message> localWarnings = new ArrayList<>();
		SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
				SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo(synchRequest));
		// Errors outrank warnings. One error and three warnings give "ERROR", no errors and two
		// warnings give "WARNING", and both lists empty give "OK".
		context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
				localErrors.size() > 0 ? "ERROR" : localWarnings.size() > 0 ? "WARNING" : "OK");
		MiscUtil.Pair<String, PNRBuilderSettings> pair = (MiscUtil.Pair<String, PNRBuilderSettings>) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTER_ID_AND_SETTINGS_FOR_UPDATE);
		// Only the settings half of the pair is read here, and only to supply the filter type
		// below.
		PNRBuilderSettings settings = pair.getSecond();
		if (response.getChoice() != null && response.getChoice().getFilter() != null){
			// The list is created on the first returned filter and stored under the key's name
			// string. The create-request builders read it back in the same form, so later updates
			// append to one shared list.
			List<PNRBuilder> filters = (List<PNRBuilder>) context.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name());
			if (filters == null){
				filters = new ArrayList<>();
				context.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name(),filters);
			}
			PNRBuilder filter = new PNRBuilder();
			// The unique ID is built from the request's PCC together with the filter ID Sabre
			// returned.
			ProfileSynchronizationUtil.setSabreProfilesUniqueID(filter, synchRequest.getPcc(), response.getChoice().getFilter().getFilterID());
			filter.setName(response.getChoice().getFilter().getFilterName());
			filter.setType(settings.getType());
			filters.add(filter);
		}
		// The local messages are merged into the shared lists only after the status has been set.
		errors.addAll(localErrors);
		warnings.addAll(localWarnings);
	}

}
