/*
 * Builds the paged traveller search request for a PCC and template ID, then stores it and its
 * service action code in the context for the sending step.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRQ;

public class SabreOTAProfileSearchTravellersByTemplateRQPersons extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String pcc = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PCC);
        String templateId = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ID);
        // The unboxing cast needs an Integer under this key; any other stored type throws
        // ClassCastException.
        int pageNumber = (int) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PAGE_NUMBER);
        SabreOTAProfileSearchRQ request = buildRequest(pcc, templateId, pageNumber);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileSearchRQ");
    }

    private SabreOTAProfileSearchRQ buildRequest(String pcc, String templateId, int pageNumber) {
        SabreOTAProfileSearchRQ request = SabreProfileServicesUtil.getSearchTravellersRequest(pcc, templateId, pageNumber);
        // Set after the helper returns, so this version replaces whatever the helper assigned.
        request.setVersion("2.0.0");
        return request;
    }
}
