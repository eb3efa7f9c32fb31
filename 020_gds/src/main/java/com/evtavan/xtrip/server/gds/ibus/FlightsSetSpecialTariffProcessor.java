/*
 * Gives every flight in the context the special tariff reference found in the same context. When
 * either the flights or the tariff is missing, it does nothing.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FlightsSetSpecialTariffProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityReference<SpecialTariff> specialTariffRef = ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // An empty or null flight collection and a null tariff are both treated as "nothing to
        // do", not as errors.
        if (CollectionUtil.isEmpty(flights) || specialTariffRef == null) {
            return;
        }
        for (Flight flight: flights) {
            // All flights receive the same reference object, and any tariff set earlier is
            // overwritten.
            flight.setSpecialTariff(specialTariffRef);
        }
    }
}
