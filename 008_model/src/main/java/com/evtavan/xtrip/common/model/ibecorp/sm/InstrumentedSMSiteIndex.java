/*
 * Extends SMSiteIndex so that each of its six property getters first records a read of that
 * property with IndexUsageHandler and then returns the inherited value unchanged.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.RulesHolder;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * SMSiteIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSMSiteIndex extends SMSiteIndex {

    private static final long serialVersionUID = -1144551572784686585L;

    /**
     * Statistics are keyed by the plain SMSiteIndex class name, so reads through this subclass
     * count toward the same index as the base class.
     */
    private static final String INDEX_ID = SMSiteIndex.class.getName();

    public InstrumentedSMSiteIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // The reported names match the SMSite field names. A getter added to SMSiteIndex without
        // an override here is read without being counted.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public String getDomain() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "domain");
        return super.getDomain();
    }

    @Override
    public SMSiteType getSiteType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "siteType");
        return super.getSiteType();
    }

    @Override
    public EntityReference<RulesHolder> getRules() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "rules");
        return super.getRules();
    }

    @Override
    public Boolean getDoNotDisplayInLists() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "doNotDisplayInLists");
        return super.getDoNotDisplayInLists();
    }

    @Override
    public Boolean getHttp() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "http");
        return super.getHttp();
    }
}
