package com.evtavan.xtrip.server.reports.prepare.template.agent;

import com.evtavan.xtrip.common.model.booking.BaseProduct;

/**
 * Step of the agent template report for the tickets of one product class: the class it takes and
 * the name of the group of product types its tickets are reported under.
 */
public abstract class BaseProductAgentTemplateReportTicketPrepareHandler<T extends BaseProduct> {

    /**
     * The product class whose tickets this step takes.
     */
    public abstract Class<T> getProductClass();

    /**
     * The group that the tickets of this product are reported under.
     */
    protected abstract String getGroupNameProductsType(T product);
}
