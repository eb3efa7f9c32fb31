/*
 * Builds an organization profile-search request from the synchronization request held in the
 * context. It sets the version to 2.0.0 and stores the request with the EPS_ProfileSearchRQ action
 * code for the web-service call.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRQ;

public class SabreOTAProfileSearchRQOrganization extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());

        SabreOTAProfileSearchRQ request = buildRequest(synchRequest);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileSearchRQ");
    }

    /**
     * The request body comes from SabreProfileServicesUtil.getSearchOrganizationRequest; only the
     * version is set here, after it returns.
     */
    private SabreOTAProfileSearchRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest) {
        SabreOTAProfileSearchRQ request = SabreProfileServicesUtil.getSearchOrganizationRequest(synchRequest);
        request.setVersion("2.0.0");

        return request;
    }
}
