/*
 * Builds the state-change-list request for the simple reserve in the context. It stores the
 * request with the GET_RESERVES_STATE_CHANGE_LIST action and the ORDERS_API endpoint.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.joda.time.DateTime;

import ru.corteos.GetReservesStateChangeListV2;
import ru.corteos.StableSimpleReserve;

public class CorteosGetReserveStateChangeListRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);

        GetReservesStateChangeListV2 request = createRequest(simpleReserve);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.GET_RESERVES_STATE_CHANGE_LIST);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.ORDERS_API);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
    }

    private GetReservesStateChangeListV2 createRequest(StableSimpleReserve stableSimpleReserve) {
        GetReservesStateChangeListV2 request = new GetReservesStateChangeListV2();
        int idReserve = stableSimpleReserve.getIdReserve();
        int idClientGroup = stableSimpleReserve.getIdClientGroup();
        // The query window starts at the reserve's creation date. If the reserve has no creation
        // date, the window starts one year before now, so such a reserve queried today covers the
        // past twelve months.
        DateTime dateCreate = stableSimpleReserve.getDateCreate() != null ? stableSimpleReserve.getDateCreate() : DateTime.now().minusYears(1);

        request.setIdReserve(idReserve);
        request.setIdClientGroup(idClientGroup);
        request.setDateStart(dateCreate);
        // The window always ends at the moment the request is built.
        request.setDateEnd(DateTime.now());

        return request;
    }
}
