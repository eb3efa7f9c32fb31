/*
 * Builds an organization profile update request from the synchronization request, optional create
 * and update timestamps and an optional filter list. It then stores the request and the update
 * action code in the context for the sending step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;

import java.util.Date;
import java.util.List;

public class SabreOTAProfileUpdateRQOrganization extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = (SabreProfilesSynchronizationRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());
        // Fetched with getObject, so a null list reaches the helper unchanged when none was
        // stored; these first two lookups pass the key's name string rather than the key itself.
        List<PNRBuilder> filters = (List<PNRBuilder>) (ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name()));
        Date createDateTime = (Date) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_DATE_TIME);
        // The update response parser in this package writes this same key when its response
        // carries an update time.
        Date updateDateTime = (Date) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_UPDATE_DATE_TIME);

        SabreOTAProfileUpdateRQ request = buildRequest(synchRequest, createDateTime, updateDateTime, filters);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // Stored under the same request and action-code keys that every other request builder in
        // this package sets.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileUpdateRQ");
    }

    private SabreOTAProfileUpdateRQ buildRequest(SabreProfilesSynchronizationRequest synchRequest,
                                               Date createDateTime, Date updateDateTime, List<PNRBuilder> filters) {
        SabreOTAProfileUpdateRQ request = SabreProfileServicesUtil.getUpdateOrganizationRequest(synchRequest, createDateTime, updateDateTime, filters);
        request.setVersion("2.0.0");
        return request;
    }

}
