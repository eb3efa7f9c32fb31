/*
 * Prepares the person-get call by wrapping PERSON_CORTEOS_ID in an OrchestratedPersonGet request.
 * It then sets the payload, endpoint and service action keys that a later sending step reads.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonGet;

public class CorteosGetPersonRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // A null stored value fails here, because unboxing to int throws NullPointerException.
        int personId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);

        OrchestratedPersonGet request = new OrchestratedPersonGet();
        request.setIdPerson(personId);

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORCHESTRATED_PERSON_EDITOR);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.ORCHESTRATED_PERSON_GET);
    }
}
