/*
 * Holds the searchable fields of a BaseBugReport under a uid given to the constructor. The fields
 * are a type, an agency reference, a title and a creation date, each with a plain getter and
 * setter. The nested Property enum names these same four fields, one constant each, so other code
 * can refer to a field by constant rather than by string.
 */
package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Date;

/**
 * Search index of BaseBugReport.
 */
public class BasicBugReportIndex extends EntityIndex<BaseBugReport> {

    private static final long serialVersionUID = -6711164198085284739L;

    /**
     * Each constant is spelled exactly like its field, so a field that is added or renamed needs
     * its constant kept in step.
     */
    public enum Property {
        type, agency, title, createDate
    }

    private BugReportType type;
    private EntityReference<Organization> agency;
    private String title;
    private Date createDate;

    public BasicBugReportIndex(String uid) {
        super(uid);
    }

    public BugReportType getType() {
        return type;
    }

    public void setType(BugReportType type) {
        this.type = type;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> agency) {
        this.agency = agency;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
