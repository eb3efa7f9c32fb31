/*
 * Builds the Sabre request that creates an organization profile. It puts the request and its
 * service action code into the MessageContext for the later web-service call. Filters gathered by
 * earlier filter updates are passed along when present.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;

import java.util.List;

public class SabreOTAProfileCreateRQOrganization extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		// Uses getObject rather than getMandatoryObject because the filter-update parser creates
		// this list only when a response returned a filter, so it can be null here.
		List<PNRBuilder> filters = (List<PNRBuilder>) context.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name());
		SabreOTAProfileCreateRQ request = buildRequest(synchRequest,filters);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileCreateRQ");
		
	}

	/**
	 * The shared util fills in the request body from the synchronization request and filters. This
	 * method then sets the version to 2.0.0, the same version every request builder in this
	 * package uses.
	 */
	private SabreOTAProfileCreateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest,List<PNRBuilder> filters) {
		SabreOTAProfileCreateRQ request = SabreProfileServicesUtil.getCreateOrganizationRequest(synchRequest,filters);
		request.setVersion("2.0.0");
		return request;
	}

}
