/*
 * Overrides all four getters of BasicBugReportIndex. Each read first reports its property name to
 * IndexUsageHandler and then returns the inherited value. Setters are not overridden, so writes go
 * unreported.
 */
package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * BasicBugReportIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBasicBugReportIndex extends BasicBugReportIndex {

    private static final long serialVersionUID = -185709161904589756L;

    public InstrumentedBasicBugReportIndex(String uid) {
        super(uid);
    }

    @Override
    public BugReportType getType() {
        // The base class name is reported, not this subclass's, so reads are counted under the
        // same key as BasicBugReportIndex. The property string matches its Property constant.
        IndexUsageHandler.get().statRetrieving(BasicBugReportIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(BasicBugReportIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(BasicBugReportIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public Date getCreateDate() {
        IndexUsageHandler.get().statRetrieving(BasicBugReportIndex.class.getName(), "createDate");
        return super.getCreateDate();
    }
}
