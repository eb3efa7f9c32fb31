/*
 * Provides the actual reserves of the complex reserve stored by the response parser as the targets
 * to iterate. Canceled reserves are left out, whereas the default booking file step considers both
 * lists when picking a create date.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestComplexReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosRestSimpleReservesTargetProvider extends BaseTargetsProvider<CorteosRestReserve> {

    @Override
    public Collection<CorteosRestReserve> getTargets(MessageContext ctx) throws Exception {
        CorteosRestComplexReserve complexReserve = (CorteosRestComplexReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        return complexReserve.getActual();
    }
}
