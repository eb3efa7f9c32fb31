/*
 * Routing-key provider that returns "true" only when the response status in the message context is
 * exactly "OK", and "false" for any other value, blank or missing.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsLastResponseOnlySuccessKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        String status = (String)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS);
        // A status of ERROR, as set by the DK check and the advices, routes as false.
        return !TextUtil.isBlank(status) && "OK".equals(status) ? 
                Boolean.TRUE.toString():                
                Boolean.FALSE.toString();
    }
    
}
