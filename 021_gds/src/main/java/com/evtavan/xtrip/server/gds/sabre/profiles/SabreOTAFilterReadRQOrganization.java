/*
 * Builds the read request for an existing organization filter ahead of an update, using the PCC
 * from the synchronization request and the filter ID from the pair stored for update. The read
 * response supplies the filter's create and update times, which SabreOTAFilterUpdateRQOrganization
 * sends back with the update.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterReadRQOrganization extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(PROFILE_SYNC_REQUEST.name());
        MiscUtil.Pair<String, PNRBuilderSettings> pair = ctx.getMandatoryObject(PROFILE_SYNC_FILTER_ID_AND_SETTINGS_FOR_UPDATE);
        // Only the first element of the pair is needed here. The settings in the second element
        // are used by the update request builder.
        String filterID = pair.getFirst();

        SabreOTAProfileReadRQ request = buildRequest(synchRequest.getPcc(), filterID);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileReadRQ");
    }

    private SabreOTAProfileReadRQ buildRequest(String pcc, String filterID) {
        SabreOTAProfileReadRQ request = SabreProfileServicesUtil.getReadFilterRequest(pcc, filterID);
        request.setVersion("2.0.0");
        return request;
    }

}
