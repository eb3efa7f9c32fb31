/*
 * Unpacks the get-complex-reserve response from CORTEOS_WS_RESPONSE_PAYLOAD and stores the reserve
 * under COMPLEX_RESERVE_CORTEOS. If the API reports errors, it throws an exception instead.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.GetComplexReserveByIdV2Response;
import ru.corteos.StableComplexReserve;
import ru.corteos.UniversalApiResponseOfStableComplexReserve;

public class CorteosGetComplexReserveResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetComplexReserveByIdV2Response response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        UniversalApiResponseOfStableComplexReserve result = response.getGetComplexReserveByIdV2Result();
        Objects.requireNonNull(result, "Result is missing in response");
        // Errors take priority: any non-empty error list is thrown through
        // CorteosIbusHelper.createException, even when a reserve is also present.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            throw CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
        }
        StableComplexReserve complexReserve = result.getResponseDetails();
        // With no errors and no details, the step fails here, so COMPLEX_RESERVE_CORTEOS is never
        // set to null by this parser.
        Objects.requireNonNull(complexReserve, "Get reserve response doesn't have errors and reserve either");
        ctx.putObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS, complexReserve);
    }
}
