/*
 * Prepares the web-service call that updates an organization's profile association.
 * SabreProfileServicesUtil turns the sync request into a profile-update request, which is stamped
 * with version "2.0.0". It is stored as the payload along with the "EPS_ProfileUpdateRQ" action
 * code for the step that sends it.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;

public class SabreOTAAssociationUpdateRQOrganization extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx
				.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		SabreOTAProfileUpdateRQ request = buildRequest(synchRequest);
		// Payload and action code go under the same core keys that the create processors in this
		// package write.
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileUpdateRQ");
	}

	private SabreOTAProfileUpdateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileUpdateRQ request = SabreProfileServicesUtil.getUpdateAssociationForOrganizationRequest(synchRequest);
		request.setVersion("2.0.0");
		return request;
	}
}
