/*
 * Records a usage stat for each PCCIndex property getter before returning the parent's value. Each
 * override calls IndexUsageHandler.get().statRetrieving with the parent class name and the
 * property key, then delegates to super.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * PCCIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPCCIndex extends PCCIndex {

    private static final long serialVersionUID = 725231793321800640L;

    /**
     * Holds the fully qualified PCCIndex name, so stats are grouped under the plain index and not
     * under this subclass.
     */
    private static final String INDEX_ID = PCCIndex.class.getName();

    public InstrumentedPCCIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getAgency() {
        // agency and subAgency are separate keys, although both getters return an organization
        // reference.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subAgency");
        return super.getSubAgency();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsName");
        return super.getGdsName();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public Date getOpened() {
        // opened and closed dates report distinct keys, so reading both makes two stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "opened");
        return super.getOpened();
    }

    @Override
    public Date getClosed() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "closed");
        return super.getClosed();
    }

    @Override
    public List<String> getTerminalNames() {
        // This is the last override. Any PCCIndex getter not overridden here runs without
        // recording a read.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalNames");
        return super.getTerminalNames();
    }
}
