/*
 * Builds a ManageReservation request for one simple reserve and an action string.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.www.ManageReservation;

public class CorteosManageReservationRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        int reserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);
        // Unlike the reserve id, the action is read with getObject rather than getMandatoryObject,
        // and is set on the request even when it is null.
        String action = ctx.getObject(IbusCorteosContextKeys.MANAGE_RESERVATION_ACTION);
        var request = new ManageReservation();
        request.setIdReserve(reserveId);
        request.setAction(action);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosCustomerServiceAction.MANAGE_RESERVATION);
    }
}
