/*
 * Builds the get-complex-reserve-by-id request from COMPLEX_RESERVE_ID. It stores the request with
 * the ORDERS_API endpoint and the GET_COMPLEX_RESERVE_BY_ID action, so the payload, endpoint and
 * action travel together in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.GetComplexReserveByIdV2;

public class CorteosGetComplexReserveRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The id must be present, and it is unboxed to an int here.
        int reserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        GetComplexReserveByIdV2 request = new GetComplexReserveByIdV2();
        request.setIdComplexReserve(reserveId);

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORDERS_API);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.GET_COMPLEX_RESERVE_BY_ID);
    }
}
