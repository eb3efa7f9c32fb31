/*
 * Reads the ContextChangeRS response from the context and records "OK" or "ERROR" under the
 * passive segments response status key.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.stlheader.v120.CompletionCodes;
import com.zendanix.webservices.sabrexml.ContextChangeRS;

public class SabrePassiveSegmentsContextChangeRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ContextChangeRS response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // "OK" needs all four conditions: results are present, the status is COMPLETE, there is at
        // least one success entry, and the error list is null. An empty but non-null error list
        // still gives "ERROR", as does a complete status with no success entries.
        if (response.getApplicationResults()!=null && response.getApplicationResults().getStatus()== CompletionCodes.COMPLETE
                && response.getApplicationResults().getSuccessList()!=null && response.getApplicationResults().getSuccessList().size()>0
                && response.getApplicationResults().getErrorList()==null) {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS,"OK");
        } else {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS,"ERROR");
        }
    }
}
