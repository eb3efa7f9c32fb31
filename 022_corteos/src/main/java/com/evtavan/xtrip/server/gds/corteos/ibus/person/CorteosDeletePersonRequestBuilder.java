/*
 * Prepares the Corteos person-delete call: takes the person's Corteos id from the context, wraps
 * it in an OrchestratedPersonDelete request, and stores the request together with the endpoint and
 * service action that a later sending step reads from the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonDelete;

public class CorteosDeletePersonRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The cast unboxes the stored value into an int, so a null value here would throw a
        // NullPointerException.
        int personId = (int) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        OrchestratedPersonDelete request = new OrchestratedPersonDelete();
        request.setIdPerson(personId);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORCHESTRATED_PERSON_EDITOR);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.ORCHESTRATED_PERSON_DELETE);
    }
}
