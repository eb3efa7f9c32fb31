/*
 * Builds the Sabre request that reads an organization profile. It stores the request and the read
 * action code in the MessageContext for the web-service call step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;

public class SabreOTAProfileReadRQOrganization extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) context.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		SabreOTAProfileReadRQ request = buildRequest(synchRequest);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileReadRQ");
	}

	/**
	 * The util fills in which profile to read from the synchronization request. This method sets
	 * only the version, to 2.0.0.
	 */
	private SabreOTAProfileReadRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileReadRQ request = SabreProfileServicesUtil.getReadOrganizationRequest(synchRequest);
		request.setVersion("2.0.0");
		return request;
	}

}
