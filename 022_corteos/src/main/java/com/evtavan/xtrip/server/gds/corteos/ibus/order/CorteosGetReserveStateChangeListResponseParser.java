/*
 * Stores the state changes from the state-change-list response under
 * STABLE_SIMPLE_RESERVE_STATE_CHANGE_LIST. When the response has none, it stores an empty list
 * there instead, so later steps always find a list.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

import ru.corteos.GetReservesStateChangeListV2Response;

public class CorteosGetReserveStateChangeListResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservesStateChangeListV2Response response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        // Missing details, a missing list and an empty list all take the else branch. Only a
        // non-empty list from the response is stored, and it is stored as the same object.
        if (response.getGetReservesStateChangeListV2Result().getResponseDetails() != null
                && response.getGetReservesStateChangeListV2Result().getResponseDetails().getStableSimpleReserveStateChangeList() != null
                && !response.getGetReservesStateChangeListV2Result().getResponseDetails().getStableSimpleReserveStateChangeList().isEmpty()) {
            ctx.putObject(IbusCorteosContextKeys.STABLE_SIMPLE_RESERVE_STATE_CHANGE_LIST,
                    response.getGetReservesStateChangeListV2Result().getResponseDetails().getStableSimpleReserveStateChangeList());
        } else {
            ctx.putObject(IbusCorteosContextKeys.STABLE_SIMPLE_RESERVE_STATE_CHANGE_LIST, Collections.emptyList());
        }
    }
}
