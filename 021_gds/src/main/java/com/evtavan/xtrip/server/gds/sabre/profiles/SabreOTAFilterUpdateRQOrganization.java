/*
 * Builds the request that updates an existing organization filter from the filter ID and settings
 * pair in the context, together with the filter's create and update times. Those times are written
 * by SabreOTAFilterReadRSParserOrganization, so they are present only if the read request and its
 * parser ran first. The request is stored with action code "EPS_ProfileUpdateRQ".
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;

import java.util.Date;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterUpdateRQOrganization extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(PROFILE_SYNC_REQUEST.name());
        MiscUtil.Pair<String, PNRBuilderSettings> pair = ctx.getMandatoryObject(PROFILE_SYNC_FILTER_ID_AND_SETTINGS_FOR_UPDATE);
        String filterID = pair.getFirst();
        PNRBuilderSettings settings = pair.getSecond();
        // Unlike the pair, both timestamps are fetched with getObject, so a missing one reaches
        // the request builder as null rather than being required.
        Date createDateTime = ctx.getObject(PROFILE_SYNC_FILTER_CREATE_DATE_TIME);
        Date updateDateTime = ctx.getObject(PROFILE_SYNC_FILTER_UPDATE_DATE_TIME);
        SabreOTAProfileUpdateRQ request = buildRequest(synchRequest, filterID, settings, createDateTime, updateDateTime);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileUpdateRQ");
    }

    private SabreOTAProfileUpdateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest,
                                                 String filterID, PNRBuilderSettings settings, Date createDateTime, Date updateDateTime) {
        SabreOTAProfileUpdateRQ request = SabreProfileServicesUtil.getUpdateFilterOrganizationRequest(synchRequest,
                filterID, settings, createDateTime, updateDateTime);
        // Only the version attribute is added to the update request that SabreProfileServicesUtil
        // builds.
        request.setVersion("2.0.0");
        return request;
    }

}
