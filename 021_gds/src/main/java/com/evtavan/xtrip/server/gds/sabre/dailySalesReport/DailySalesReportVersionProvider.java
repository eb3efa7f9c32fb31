/*
 * Uses the value stored in the context under "SabreDQBVersion" as the routing key, cast to String.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DailySalesReportVersionProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return (String) ctx.getObject("SabreDQBVersion");
    }
}
