/*
 * Builds the FinalizeDrafts request from the complex reserve id and the list of simple reserve ids
 * in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

import ru.corteos.www.ArrayOfInt;
import ru.corteos.www.FinalizeDrafts;

public class CorteosFinalizeDraftsRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        int complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        // The list is wrapped in ArrayOfInt because the request takes the ids in that form, as the
        // reserves to keep.
        List<Integer> simpleReserves = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_IDS);
        var simpleReserveIds = new ArrayOfInt();
        simpleReserveIds.setIntList(simpleReserves);
        var request = new FinalizeDrafts();
        request.setIdComplexReserve(complexReserveId);
        request.setReserveToKeepIds(simpleReserveIds);
        // The payload and the FINALIZE_DRAFTS action are stored as a pair, and the send step reads
        // them from the context.
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosCustomerServiceAction.FINALIZE_DRAFTS);
    }
}
