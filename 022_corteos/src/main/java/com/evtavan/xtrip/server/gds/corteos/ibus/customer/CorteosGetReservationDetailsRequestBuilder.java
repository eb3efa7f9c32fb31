/*
 * Builds a GetReservationDetails request from the complex reserve id and the simple reserve id in
 * the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.www.GetReservationDetails;

public class CorteosGetReservationDetailsRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        int complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        int simpleReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);
        var request = new GetReservationDetails();
        request.setIdComplexReserve(complexReserveId);
        request.setIdReserve(simpleReserveId);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        // The action is stored with the payload so the send step calls the matching operation.
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION,
                CorteosCustomerServiceAction.GET_RESERVATION_DETAILS);
    }
}
