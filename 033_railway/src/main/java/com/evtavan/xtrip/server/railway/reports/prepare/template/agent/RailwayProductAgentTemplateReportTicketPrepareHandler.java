/*
 * Binds the base agent ticket report handler to RailwayProduct and gives all such products one
 * fixed group label.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.template.agent;

import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.reports.prepare.template.agent.BaseProductAgentTemplateReportTicketPrepareHandler;

public class RailwayProductAgentTemplateReportTicketPrepareHandler extends BaseProductAgentTemplateReportTicketPrepareHandler<RailwayProduct> {

    @Override
    public Class<RailwayProduct> getProductClass() {
        return RailwayProduct.class;
    }

    @Override
    protected String getGroupNameProductsType(RailwayProduct product) {
        // The label is the same for each product, since the argument is never read.
        return "ж/д билеты";
    }
}
