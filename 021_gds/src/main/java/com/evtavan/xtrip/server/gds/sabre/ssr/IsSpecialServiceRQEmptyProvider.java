/*
 * Routing-key provider that reads the Sabre SpecialServiceRQ payload from the message context and
 * yields "true" or "false" depending on whether the request holds no services, so an empty add-SSR
 * request can be routed differently.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.SpecialServiceRQ;

public class IsSpecialServiceRQEmptyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SpecialServiceRQ request = (SpecialServiceRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Boolean.toString gives exactly "true" or "false", so the routes keyed on this provider
        // must use those two literal strings.
        return Boolean.toString(request.getServiceList().isEmpty());
    }

}
