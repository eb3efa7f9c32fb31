/*
 * Carries the period bounds and the agency that any report is built for, as a Serializable bean;
 * subclasses add the filters of their own reports.
 */
package com.evtavan.xtrip.common.reports.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import java.io.Serializable;
import java.util.Date;

/**
 * Parameters every report takes: its period and agency.
 */
public class BaseReportParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Neither bound is checked here, so a null bound, or a begin later than the end, is left to
     * whoever builds the report.
     */
    private Date periodBegin;
    private Date periodEnd;
    private EntityReference<Organization> agency;

    public Date getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(Date value) {
        periodBegin = value;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Date value) {
        periodEnd = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }
}
