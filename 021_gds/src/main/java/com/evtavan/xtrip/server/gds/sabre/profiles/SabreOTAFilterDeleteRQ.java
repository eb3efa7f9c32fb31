/*
 * Builds the profile-service request that deletes one filter. The filter is identified by the PCC
 * from the synchronization request and the filter ID placed in the context for deletion. The
 * request is stored with the action code "EPS_ProfileDeleteRQ" under the core payload keys for the
 * sending step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterDeleteRQ extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(PROFILE_SYNC_REQUEST.name());
        String filterID = ctx.getMandatoryObject(PROFILE_SYNC_FILTER_ID_FOR_DELETE);
        SabreOTAProfileDeleteRQ request = buildRequest(synchRequest.getPcc(), filterID);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileDeleteRQ");
    }

    private SabreOTAProfileDeleteRQ buildRequest(String pcc, String filterID) {
        SabreOTAProfileDeleteRQ request = SabreProfileServicesUtil.getDeleteFilterRequest(pcc, filterID);
        // Only the version attribute is added to the request that SabreProfileServicesUtil builds
        // from the PCC and filter ID.
        request.setVersion("2.0.0");
        return request;
    }

}
