/*
 * Checks the Corteos reply to a person delete and throws when the delete did not happen. It
 * returns normally only when the result is present, carries no errors and its boolean detail is
 * true. Nothing is written to the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.OrchestratedPersonDeleteResponse;
import ru.corteos.UniversalApiResponseOfBoolean;

public class CorteosDeletePersonResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrchestratedPersonDeleteResponse response = (OrchestratedPersonDeleteResponse) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        UniversalApiResponseOfBoolean result = response.getOrchestratedPersonDeleteResult();
        Objects.requireNonNull(result, "Result is missing in response");
        // Errors are checked before the flag: a non-empty error list is turned into an exception
        // by the helper before the boolean detail is looked at.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            throw CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
        }
        // A reply with no errors and a false flag is still treated as a failure.
        if (!result.isResponseDetails()) {
            throw Xeption.forDeveloper("Person wasn't deleted in Corteos but response doesn't have errors");
        }
    }

}
