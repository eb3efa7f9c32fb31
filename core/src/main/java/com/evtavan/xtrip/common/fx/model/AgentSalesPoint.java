/*
 * A plain serializable holder pairing a sales point reference with an agency reference and a
 * default flag; every field starts null or false, and only its setter changes it.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.io.Serializable;

/**
 * A sales point open to the agent, with its agency, and whether it is the agent's default one for
 * the organization.
 */
public class AgentSalesPoint implements Serializable {

    private static final long serialVersionUID = 441679908525739390L;

    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    /**
     * Each entry carries its own flag, and nothing here limits how many entries in a list are
     * marked default, so several or none may be.
     */
    private boolean defaultForOrg;

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public boolean isDefaultForOrg() {
        return defaultForOrg;
    }

    public void setDefaultForOrg(boolean value) {
        defaultForOrg = value;
    }
}
