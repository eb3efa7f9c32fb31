/*
 * Builds a read request for a filter associated with a person profile. Both identifiers come from
 * the AssociatedFiltersType entry in the context, and the request is stored with the action code
 * "EPS_ProfileReadRQ".
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.eps.schemas.AssociatedFiltersType;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterReadRQPerson extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        AssociatedFiltersType associatedFilter = ctx.getMandatoryObject(PROFILE_SYNC_ASSOCIATED_FILTER);
        // The filter's domain ID fills the pcc parameter, whereas the organization variant passes
        // the PCC from the synchronization request.
        SabreOTAProfileReadRQ request = buildRequest(associatedFilter.getDomainID(), associatedFilter.getFilterID());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileReadRQ");
    }

    private SabreOTAProfileReadRQ buildRequest(String pcc, String filterID) {
        SabreOTAProfileReadRQ request = SabreProfileServicesUtil.getReadFilterRequest(pcc, filterID);
        request.setVersion("2.0.0");
        return request;
    }

}
