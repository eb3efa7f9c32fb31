/*
 * Supplies the base agent ticket report handler with its product class, RailwayCrimeaMco, and a
 * fixed group label for those products.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.template.agent;

import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.server.reports.prepare.template.agent.BaseProductAgentTemplateReportTicketPrepareHandler;

public class RailwayCrimeaMcoAgentTemplateReportTicketPrepareHandler extends BaseProductAgentTemplateReportTicketPrepareHandler<RailwayCrimeaMco> {


    @Override
    public Class<RailwayCrimeaMco> getProductClass() {
        return RailwayCrimeaMco.class;
    }

    @Override
    protected String getGroupNameProductsType(RailwayCrimeaMco product) {
        // The label is constant and the product argument is ignored, so every RailwayCrimeaMco
        // lands in one group.
        return "ж/д крс Крым";
    }
}
