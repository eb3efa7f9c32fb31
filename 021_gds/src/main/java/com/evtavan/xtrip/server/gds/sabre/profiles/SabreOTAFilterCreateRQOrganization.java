/*
 * Prepares the call that creates a filter for an organization profile, combining the sync request
 * with the PNR builder settings stored for creation. The util builds the profile-create request
 * and the version is fixed at "2.0.0". The payload goes out with the "EPS_ProfileCreateRQ" action
 * code, the same code the association-create processor uses.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;

public class SabreOTAFilterCreateRQOrganization extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		// The settings must already be in the context under the filter-for-create key, because
		// this lookup is mandatory.
		PNRBuilderSettings settings = (PNRBuilderSettings) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTER_SETTINGS_FOR_CREATE);
		SabreOTAProfileCreateRQ request = buildRequest(synchRequest, settings);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileCreateRQ");
	}

	private SabreOTAProfileCreateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest, PNRBuilderSettings settings) {
		SabreOTAProfileCreateRQ request = SabreProfileServicesUtil.getCreateFilterOrganizationRequest(synchRequest, settings);
		request.setVersion("2.0.0");
		return request;
	}
}
