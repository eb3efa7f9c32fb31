/*
 * Builds the Sabre request that deletes a person profile from the synchronization request. It
 * places the request and the delete action code in the MessageContext for the web-service call
 * step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;

public class SabreOTAProfileDeleteRQPerson extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) context
				.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
		SabreOTAProfileDeleteRQ request = buildRequest(synchRequest);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		context.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileDeleteRQ");

	}

	/**
	 * Differs from the organization variant only in calling getDeletePersonRequest. The version is
	 * still set to 2.0.0 and the action code is the same.
	 */
	private SabreOTAProfileDeleteRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileDeleteRQ request = SabreProfileServicesUtil.getDeletePersonRequest(synchRequest);
		request.setVersion("2.0.0");
		return request;
	}

}
