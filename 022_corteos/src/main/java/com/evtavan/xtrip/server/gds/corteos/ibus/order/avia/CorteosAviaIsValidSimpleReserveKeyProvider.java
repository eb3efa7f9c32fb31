/*
 * Routes a Corteos reserve as YES when its order-specific data holds a BLMultiItinerary element
 * with at least one itinerary that carries tickets, and as NO otherwise. On YES it stores the
 * parsed multi-itinerary under AVIA_MULTI_ITINERARY, which the itineraries target provider then
 * reads.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosBLMultiItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

public class CorteosAviaIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    @SuppressWarnings("unchecked")
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);

        Element multiItineraryElement = XmlUtil.getElement(simpleReserve.getOrderSpecificData(), "BLMultiItinerary");
        // A missing element, or one whose itineraries all have empty ticket lists, leads to NO
        // without writing to the context.
        if (multiItineraryElement != null) {
            CorteosBLMultiItinerary multiItinerary = new CorteosBLMultiItinerary();
            multiItinerary.fromXML(multiItineraryElement);
            if (multiItinerary.getItineraries().stream().anyMatch(it -> !it.getTickets().isEmpty())) {
                ctx.putObject(IbusCorteosContextKeys.AVIA_MULTI_ITINERARY, multiItinerary);
                return "YES";
            }
        }

        return "NO";
    }
}
