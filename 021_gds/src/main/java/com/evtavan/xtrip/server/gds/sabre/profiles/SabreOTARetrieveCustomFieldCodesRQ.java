/*
 * Builds the request that retrieves custom field codes for the synchronization request's PCC. It
 * stores the request and its action code in the context for the sending step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRQ;

public class SabreOTARetrieveCustomFieldCodesRQ extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        SabreOTAProfileDataSrvRQ request = buildRequest(synchRequest);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_EXT_ProfileDataSrvRQ");
    }

    private SabreOTAProfileDataSrvRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
        // The PCC is the only part of the synchronization request used to build the request.
        SabreOTAProfileDataSrvRQ request = SabreProfileServicesUtil.getRetrieveCustomFieldCodesRequest(synchRequest.getPcc());
        // Applied after the helper builds the request, so it replaces any version set there.
        request.setVersion("2.0.0");
        return request;
    }
}
