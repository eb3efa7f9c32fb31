/*
 * Turns the report parameters' include-refunded flag into a routing key, the text "true" or
 * "false", so the message bus can pick a route by that flag.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DailySalesReportIsIncludeRefundedProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters =
                (DailySalesReportParameters) ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        // Boolean.toString yields only these two strings.
        return Boolean.toString(parameters.isIncludeRefunded());
    }
}
