/*
 * Turns a Corteos get-simple-reserve response from the message context into context entries for
 * later steps. Errors reported by the provider become a thrown exception; otherwise the reserve
 * and its agreement id are stored.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.GetSimpleReserveByIdV2Response;
import ru.corteos.StableSimpleReserve;
import ru.corteos.UniversalApiResponseOfStableSimpleReserve;

public class CorteosGetSimpleReserveResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetSimpleReserveByIdV2Response response = (GetSimpleReserveByIdV2Response) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        UniversalApiResponseOfStableSimpleReserve result = response.getGetSimpleReserveByIdV2Result();
        Objects.requireNonNull(result, "Result is missing in response");
        // Any non-empty error list takes priority over the payload, so a response that carries
        // both errors and a reserve still fails here.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            var xeption = CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
            throw xeption;
        }
        StableSimpleReserve simpleReserve = result.getResponseDetails();
        // Reached only when there are no errors, so a missing reserve at this point means the
        // response had neither errors nor a reserve.
        Objects.requireNonNull(simpleReserve, "Get reserve response doesn't have errors and reserve either");
        ctx.putObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS, simpleReserve);
        ctx.putObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER, simpleReserve.getIdAgreement());
    }
}
