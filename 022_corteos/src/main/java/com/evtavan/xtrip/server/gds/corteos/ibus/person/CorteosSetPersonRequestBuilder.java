/*
 * Prepares the outgoing Corteos update call for a traveller. The Corteos person container already
 * in the context is wrapped in a set request, and the payload, endpoint and service action are
 * stored for a later step to use.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonSet;

/**
 * Формирует запрос для обновления информации о путешественнике в Corteos
 */
public class CorteosSetPersonRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrchestratedPersonContainer person =
                (OrchestratedPersonContainer) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS);
        OrchestratedPersonSet request = new OrchestratedPersonSet();
        request.setPerson(person);
        // The three context entries are written together, so a later step finds the payload
        // alongside the matching ORCHESTRATED_PERSON_EDITOR endpoint and ORCHESTRATED_PERSON_SET
        // action.
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORCHESTRATED_PERSON_EDITOR);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.ORCHESTRATED_PERSON_SET);
    }
}
