/*
 * Prepares the web-service call that creates a profile association for an organization.
 * SabreProfileServicesUtil turns the sync request from the context into a profile-create request.
 * The payload is then stored together with the "EPS_ProfileCreateRQ" action code for the step that
 * sends it.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;

public class SabreOTAAssociationCreateRQOrganization extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		SabreOTAProfileCreateRQ request = buildRequest(synchRequest);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileCreateRQ");
	}

	private SabreOTAProfileCreateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileCreateRQ request = SabreProfileServicesUtil.getCreateAssociationForOrganizationRequest(synchRequest);
		// The version is stamped here on the object the util returns, so every request from this
		// processor carries "2.0.0".
		request.setVersion("2.0.0");
		return request;
	}
}
