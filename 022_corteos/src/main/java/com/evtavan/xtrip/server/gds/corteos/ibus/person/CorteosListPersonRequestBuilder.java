/*
 * Builds a ListV2 request for the next page of persons, starting at OFFSET and asking for
 * BATCH_SIZE items. It then sets the payload, endpoint and service action for the sending step.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.ListV2;

public class CorteosListPersonRequestBuilder extends BaseProcessor {

    /**
     * Sets the page size per request; the offset step adds the take value echoed back by the
     * response, not this constant.
     */
    private static final int BATCH_SIZE = 1000;

    @Override
    public void process(MessageContext ctx) throws Exception {
        // OFFSET must already be in the context before the first page is requested.
        int offset = (int) ctx.getMandatoryObject(IbusCorteosContextKeys.OFFSET);

        ListV2 request = new ListV2();
        request.setSkip(offset);
        request.setTake(BATCH_SIZE);

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.PERSON_MANAGEMENT);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.LIST);
    }
}
