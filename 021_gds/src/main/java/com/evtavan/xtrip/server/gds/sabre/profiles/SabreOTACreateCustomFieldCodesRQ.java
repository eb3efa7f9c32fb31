/*
 * Prepares the call that creates custom field codes. It takes the sync request and the list of
 * codes to create, both mandatory in the context, and builds an extended profile-data request from
 * them, stored with the "EPS_EXT_ProfileDataSrvRQ" action code.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRQ;

import java.util.List;

public class SabreOTACreateCustomFieldCodesRQ extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
		List<String> customFieldCodesForCreate = (List<String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.CUSTOM_FIELD_CODES_TO_CREATE);
		SabreOTAProfileDataSrvRQ request = buildRequest(synchRequest, customFieldCodesForCreate);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_EXT_ProfileDataSrvRQ");
	}

	private SabreOTAProfileDataSrvRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest, List<String> customFieldCodes) {
		// Only the PCC is taken from the sync request; the codes list is passed as given, and the
		// version is then fixed at "2.0.0".
		SabreOTAProfileDataSrvRQ request = SabreProfileServicesUtil.getCreateCustomFieldCodesRequest(
			synchRequest.getPcc(), customFieldCodes);
		request.setVersion("2.0.0");
		return request;
	}
}
