/*
 * Unpacks the person-get response from CORTEOS_WS_RESPONSE_PAYLOAD and stores the returned person
 * container under PERSON_CORTEOS. The checks run in a fixed order: missing result, then reported
 * API errors, then missing details. A response that carries errors is therefore reported through
 * CorteosIbusHelper.createException rather than as a missing-person error.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonGetResponse;
import ru.corteos.UniversalApiResponseOfOrchestratedPersonContainer;

public class CorteosGetPersonResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrchestratedPersonGetResponse response = (OrchestratedPersonGetResponse) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        UniversalApiResponseOfOrchestratedPersonContainer result = response.getOrchestratedPersonGetResult();
        Objects.requireNonNull(result, "Result is missing in response");

        // An errors object with a null or empty error list counts as no errors.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            throw CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
        }

        OrchestratedPersonContainer person = result.getResponseDetails();
        // This check is reached only when no errors were reported, so a null here means the
        // response held neither errors nor a person.
        Objects.requireNonNull(person, "Get person response doesn't have errors and person either");

        ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS, person);
    }
}
