/*
 * Builds the Sabre profile-service request that creates a person filter from the synchronization
 * request and the create-filter settings in the message context. It stores the request and the
 * action code "EPS_ProfileCreateRQ" under the core payload keys, so the step that sends the
 * web-service call must run after this one.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterCreateRQPerson extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(PROFILE_SYNC_REQUEST.name());
        PNRBuilderSettings settings = ctx.getMandatoryObject(PROFILE_SYNC_FILTER_SETTINGS_FOR_CREATE);
        SabreOTAProfileCreateRQ request = buildRequest(synchRequest, settings);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileCreateRQ");
    }

    private SabreOTAProfileCreateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest, PNRBuilderSettings settings) {
        SabreOTAProfileCreateRQ request = SabreProfileServicesUtil.getCreateFilterPersonRequest(synchRequest, settings);
        // SabreProfileServicesUtil builds the request body; only the version attribute is added
        // here, the same value every request builder in this package sets.
        request.setVersion("2.0.0");
        return request;
    }

}
