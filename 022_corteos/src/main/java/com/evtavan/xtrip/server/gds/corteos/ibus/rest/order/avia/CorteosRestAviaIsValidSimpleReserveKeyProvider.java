/*
 * Decides the route for a Corteos reserve. The key is YES when the selected data has an
 * Itineraries element with at least one itinerary in state 3. Only in that case are the parsed
 * itineraries stored under AVIA_MULTI_ITINERARY for the target provider.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItineraries;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

public class CorteosRestAviaIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // A missing Itineraries element, or no itinerary in state 3, gives NO and stores nothing.
        Element itinerariesElement = XmlUtil.getElement(simpleReserve.getSelected(), "Itineraries");
        if (itinerariesElement != null) {
            CorteosRestItineraries itineraries = new CorteosRestItineraries();
            itineraries.fromXML(itinerariesElement);
            if (itineraries.getItineraries().stream()
                    .anyMatch(itinerary -> itinerary.getState() == 3)) {
                ctx.putObject(IbusCorteosContextKeys.AVIA_MULTI_ITINERARY, itineraries);
                return "YES";
            }
        }
        return "NO";
    }
}
