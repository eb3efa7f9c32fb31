/*
 * Takes the simple reserve placed in the context by earlier steps and publishes the id of the
 * complex reserve it belongs to under COMPLEX_RESERVE_ID.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.StableSimpleReserve;

public class CorteosPutSimpleReserveDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // A simple reserve without a complex reserve reference stops processing here, so no
        // missing id is stored.
        Objects.requireNonNull(simpleReserve.getComplexReserveReference(), "complex reserve reference is absent");
        var complexReserveId = simpleReserve.getComplexReserveReference().getIdComplexReserve();
        ctx.putObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID, complexReserveId);
    }
}
