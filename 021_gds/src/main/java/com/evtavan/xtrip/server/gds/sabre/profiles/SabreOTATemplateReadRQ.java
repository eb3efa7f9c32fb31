/*
 * Builds a read request for a template identified by its template PCC and ID, then stores it and
 * the read action code in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;

public class SabreOTATemplateReadRQ extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The template PCC key is separate from the PCC key the traveller search builder reads, so
        // the two values can differ.
        String pcc = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_PCC);
        String templateId = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ID);

        SabreOTAProfileReadRQ request = buildRequest(pcc, templateId);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EPS_ProfileReadRQ");
    }

    private SabreOTAProfileReadRQ buildRequest(String pcc, String templateId) {
        SabreOTAProfileReadRQ request = SabreProfileServicesUtil.getReadTemplateRequest(pcc, templateId);
        // Replaces any version set by the helper.
        request.setVersion("2.0.0");
        return request;
    }
}
