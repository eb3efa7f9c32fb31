/*
 * Routing key provider that branches the fare-rules flow on the GDS capabilities found in the
 * message context.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AreFareRulesSavedBeforeTicketingProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GdsCapabilities capabilities=(GdsCapabilities)ctx.getObject(IBusGdsContextKeys.GDS_CAPABILITIES);
        // The key is the string "true" or "false", depending on whether fare rules are saved
        // before ticketing.
        return Boolean.toString(capabilities.isFareRulesSavedBeforeTicketing());
    }
}
