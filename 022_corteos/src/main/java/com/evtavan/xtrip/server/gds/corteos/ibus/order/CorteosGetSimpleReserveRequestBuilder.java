/*
 * Builds the get-simple-reserve-by-id request from SIMPLE_RESERVE_ID. It stores the request with
 * the ORDERS_API endpoint and the GET_SIMPLE_RESERVE_BY_ID action, in the same way as the complex
 * reserve builder.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.GetSimpleReserveByIdV2;

public class CorteosGetSimpleReserveRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The id is required, since it is read with getMandatoryObject, and it is unboxed to an
        // int.
        int reserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);
        GetSimpleReserveByIdV2 request = new GetSimpleReserveByIdV2();
        request.setIdReserve(reserveId);

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORDERS_API);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.GET_SIMPLE_RESERVE_BY_ID);
    }
}
