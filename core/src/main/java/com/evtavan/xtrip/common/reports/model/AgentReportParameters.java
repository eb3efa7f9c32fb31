/*
 * Holds the person an agent report is about and the vendor organizations it covers, on top of the
 * period and agency that BaseReportParameters carries.
 */
package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of an agent report: the agent and the vendors of the products.
 */
public class AgentReportParameters extends BaseReportParameters {

    private static final long serialVersionUID = 1L;

    private EntityReference<Person> agent;
    /**
     * The list is final and created empty, and there is no setter, so callers fill it in place
     * through getVendors.
     */
    private final List<EntityReference<Organization>> vendors = new ArrayList<>();

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    /**
     * Returns the live list, not a copy, so what a caller adds here becomes part of these
     * parameters.
     */
    public List<EntityReference<Organization>> getVendors() {
        return vendors;
    }
}
