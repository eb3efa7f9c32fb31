/*
 * Builds the request that restores a profile. It picks a unique ID and passes it to
 * SabreProfileServicesUtil.getRestoreProfileRequest, which returns a SabreOTAProfileDeleteRQ. The
 * request, the chosen ID and the EPS_ProfileDeleteRQ action code are then placed in the context
 * for the web-service call.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;

public class SabreOTAProfileRestoreRQ extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
        // The original unique ID is preferred. When it is missing or blank, the first ID from the
        // profile search is used instead, and that key must then be present or getMandatoryObject
        // fails.
        String uniqueID = (String) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ORIGINAL_UNIQUE_ID);
        if(TextUtil.isBlank(uniqueID)) {
            uniqueID = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_SEARCH_FIRST_UNIQUE_ID);
        }

        SabreOTAProfileDeleteRQ request = buildRequest(synchRequest, uniqueID);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // The ID actually chosen is stored under its own key, whichever of the two sources it came
        // from.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESTORE_UNIQUE_ID, uniqueID);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileDeleteRQ");
    }

    private SabreOTAProfileDeleteRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest, String uniqueID) {
        SabreOTAProfileDeleteRQ request = SabreProfileServicesUtil.getRestoreProfileRequest(synchRequest, uniqueID);
        // Only the version is set here; the rest of the request body comes from the helper.
        request.setVersion("2.0.0");

        return request;
    }

}
