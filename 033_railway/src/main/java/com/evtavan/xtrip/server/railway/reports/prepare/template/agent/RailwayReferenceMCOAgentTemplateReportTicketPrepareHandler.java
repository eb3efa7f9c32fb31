/*
 * Binds the base agent ticket report handler to RailwayReferenceMCO and returns a constant group
 * label for those products.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.template.agent;

import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.server.reports.prepare.template.agent.BaseProductAgentTemplateReportTicketPrepareHandler;

public class RailwayReferenceMCOAgentTemplateReportTicketPrepareHandler extends BaseProductAgentTemplateReportTicketPrepareHandler<RailwayReferenceMCO> {

    @Override
    public Class<RailwayReferenceMCO> getProductClass() {
        return RailwayReferenceMCO.class;
    }

    @Override
    protected String getGroupNameProductsType(RailwayReferenceMCO product) {
        // The product argument is unused, so every RailwayReferenceMCO shares this one group
        // label.
        return "ж/д крс";
    }
}
