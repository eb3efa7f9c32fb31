/*
 * Wraps each PersonBalanceIndex getter overridden here so that a read first reports INDEX_ID and
 * the property name to the handler returned by IndexUsageHandler.get(). It then returns whatever
 * the superclass getter yields, unchanged. Nothing is kept besides the two static constants, and
 * each call reports once, so reading getBalanceAmount twice produces two reports. Superclass
 * getters that are not overridden here, and all setters, run without any report.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * PersonBalanceIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonBalanceIndex extends PersonBalanceIndex {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 55037189275244289L;

    /**
     * Resolved once at class load to the superclass name,
     * com.evtavan.xtrip.common.model.profile.PersonBalanceIndex, so reads are reported under the
     * plain index's name rather than this subclass's.
     */
    private static final String INDEX_ID = PersonBalanceIndex.class.getName();

    public InstrumentedPersonBalanceIndex(String uid) {
        super(uid);
    }

    /**
     * The report comes before the super call, so a read is counted even when the value is null or
     * the superclass getter throws.
     */
    @Override
    public EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> getAgent() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> getClient() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "client");
        return super.getClient();
    }

    @Override
    public BigDecimal getBalanceAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "balanceAmount");
        return super.getBalanceAmount();
    }

    @Override
    public BigDecimal getAvailableAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "availableAmount");
        return super.getAvailableAmount();
    }

    /**
     * Boolean properties drop the is prefix in the reported name: isUnlimited reports unlimited.
     */
    @Override
    public boolean isUnlimited() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "unlimited");
        return super.isUnlimited();
    }

    @Override
    public BigDecimal getCreditLimit() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "creditLimit");
        return super.getCreditLimit();
    }

    @Override
    public BigDecimal getTerminalCreditLimit() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalCreditLimit");
        return super.getTerminalCreditLimit();
    }

    @Override
    public Date getTerminalCreditDateStart() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalCreditDateStart");
        return super.getTerminalCreditDateStart();
    }

    @Override
    public Date getTerminalCreditDateEnd() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalCreditDateEnd");
        return super.getTerminalCreditDateEnd();
    }

    @Override
    public boolean isRestricted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    @Override
    public List<String> getEmploymentsUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employmentsUids");
        return super.getEmploymentsUids();
    }

    @Override
    public List<String> getParentOrganizationUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentOrganizationUids");
        return super.getParentOrganizationUids();
    }
}
