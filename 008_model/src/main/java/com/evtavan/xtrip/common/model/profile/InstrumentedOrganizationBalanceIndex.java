/*
 * Records a usage stat for each property getter of OrganizationBalanceIndex before returning the
 * parent's value, which gives a per-property count of how often balance fields are read. Each
 * override calls IndexUsageHandler.get().statRetrieving with the parent class name and a literal
 * key, then delegates to super. No other state is kept, and inherited methods that are not
 * overridden here are not recorded.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * OrganizationBalanceIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationBalanceIndex extends OrganizationBalanceIndex {

    /**
     * Fixed explicitly so the serialized form keeps the same id when overrides are added or
     * removed.
     */
    private static final long serialVersionUID = 466834453637384210L;

    /**
     * Holds OrganizationBalanceIndex's fully qualified name, so stats land under the plain index.
     * Keys such as disabled, kpp and registrationId also appear in other instrumented indexes, but
     * their counts stay apart because this id differs.
     */
    private static final String INDEX_ID = OrganizationBalanceIndex.class.getName();

    public InstrumentedOrganizationBalanceIndex(String uid) {
        super(uid);
    }

    @Override
    public Boolean getDisabled() {
        // This boxed Boolean getter is named getDisabled, yet it reports the same key, disabled,
        // that is-getters elsewhere use. The parent's value, null included, is passed through
        // unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.getDisabled();
    }

    @Override
    public EntityReference<? extends BaseProfile> getClient() {
        // The override keeps the parent's wildcard reference type, so callers see the same
        // signature as on the plain index.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "client");
        return super.getClient();
    }

    @Override
    public EntityReference<? extends BaseProfile> getAgency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agency");
        return super.getAgency();
    }

    @Override
    public BigDecimal getBalanceAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "balanceAmount");
        return super.getBalanceAmount();
    }

    @Override
    public BigDecimal getYesterdayBalanceAmount() {
        // Each balance figure has its own key, so balanceAmount, yesterdayBalanceAmount and
        // endOfPreviousMonthBalanceAmount are counted separately even when read together.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "yesterdayBalanceAmount");
        return super.getYesterdayBalanceAmount();
    }

    @Override
    public BigDecimal getEndOfPreviousMonthBalanceAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "endOfPreviousMonthBalanceAmount");
        return super.getEndOfPreviousMonthBalanceAmount();
    }

    @Override
    public BigDecimal getSupplierBalanceAmount() {
        // The three supplier balance getters report three distinct keys, so reading all of them
        // makes three stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplierBalanceAmount");
        return super.getSupplierBalanceAmount();
    }

    @Override
    public BigDecimal getSupplierCommissionBalanceAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplierCommissionBalanceAmount");
        return super.getSupplierCommissionBalanceAmount();
    }

    @Override
    public BigDecimal getSupplierHoldServiceBalanceAmount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplierHoldServiceBalanceAmount");
        return super.getSupplierHoldServiceBalanceAmount();
    }

    @Override
    public BigDecimal getAvailableAmount() {
        // availableAmount and availableAmountIncludingCommission are distinct keys, so a caller
        // that reads both makes two stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "availableAmount");
        return super.getAvailableAmount();
    }

    @Override
    public BigDecimal getAvailableAmountIncludingCommission() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "availableAmountIncludingCommission");
        return super.getAvailableAmountIncludingCommission();
    }

    @Override
    public Boolean getUnlimited() {
        // getUnlimited is a get-style Boolean getter, so its key is unlimited, taken from the name
        // after get.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "unlimited");
        return super.getUnlimited();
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
        // The terminal credit start and end dates report separate keys, so reading a full period
        // counts as two reads.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalCreditDateStart");
        return super.getTerminalCreditDateStart();
    }

    @Override
    public Date getTerminalCreditDateEnd() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "terminalCreditDateEnd");
        return super.getTerminalCreditDateEnd();
    }

    @Override
    public String getRegistrationId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registrationId");
        return super.getRegistrationId();
    }

    @Override
    public String getKpp() {
        // The key kpp is taken as written in the getter name, with only the first letter
        // lowercased.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "kpp");
        return super.getKpp();
    }

    @Override
    public String getClientCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "clientCode");
        return super.getClientCode();
    }

    @Override
    public List<OrganizationType> getAgencyTypes() {
        // Each list getter records one read per call and returns whatever list the parent holds.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agencyTypes");
        return super.getAgencyTypes();
    }

    @Override
    public List<OrganizationType> getClientTypes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "clientTypes");
        return super.getClientTypes();
    }

    @Override
    public List<String> getParentUids() {
        // This is the last override. A getter added to OrganizationBalanceIndex later is not
        // counted until an override with its own key is added here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentUids");
        return super.getParentUids();
    }
}
