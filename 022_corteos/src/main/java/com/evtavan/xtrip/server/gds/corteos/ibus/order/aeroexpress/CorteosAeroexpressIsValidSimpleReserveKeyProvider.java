/*
 * Decides whether a supplier reserve carries a usable Aeroexpress request and returns "YES" or
 * "NO" as the routing key. It parses the AeroexpressRequest element of the order-specific XML.
 * When the request is usable, it stores the parsed request under AEROEXPRESS_REQUEST for the
 * processors that follow.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        Element aeroexpressRequestElement = XmlUtil.getElement(simpleReserve.getOrderSpecificData(), "AeroexpressRequest");
        if (aeroexpressRequestElement != null) {
            CorteosAeroexpressRequest aeroexpressRequest = new CorteosAeroexpressRequest();
            aeroexpressRequest.fromXML(aeroexpressRequestElement);
            // Because && binds tighter than ||, this accepts either an engine section with a
            // non-blank ticket, or initial data together with a non-blank top-level ticket number.
            if (aeroexpressRequest.getAeroexpress() != null && aeroexpressRequest.getAeroexpress().getAeroexpressEngine() != null && TextUtil.nonBlank(aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket()) ||
                    aeroexpressRequest.getInitialData() != null && TextUtil.nonBlank(aeroexpressRequest.getTicketNumber())) {

                ctx.putObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST, aeroexpressRequest);
                return "YES";
            }
        }
        // Returned both when the element is missing and when it has no ticket; in either case
        // nothing is stored in the context.
        return "NO";
    }
}
