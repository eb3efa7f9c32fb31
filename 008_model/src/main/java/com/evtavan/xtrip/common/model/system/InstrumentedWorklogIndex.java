/*
 * Records every property read of a WorklogIndex with the usage handler, then returns the inherited
 * value unchanged. Each override reports the base class name and a literal property name first, so
 * statistics are grouped under WorklogIndex, and a read is counted even if the inherited getter
 * throws. Return types are written with fully qualified names instead of imports and must keep
 * matching the overridden signatures. No state is added, and the uid passes straight to the
 * superclass constructor.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;

/**
 * WorklogIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedWorklogIndex extends WorklogIndex {

    private static final long serialVersionUID = -8306038075455780775L;

    public InstrumentedWorklogIndex(String uid) {
        super(uid);
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "branch");
        return super.getBranch();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> getEmployee() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "employee");
        return super.getEmployee();
    }

    /**
     * type and, further down, types are separate keys: reads of the single PersonType and of the
     * list of PersonType values are counted apart.
     */
    @Override
    public com.evtavan.xtrip.common.model.profile.PersonType getType() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> getCash() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "cash");
        return super.getCash();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> getCashRegister() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "cashRegister");
        return super.getCashRegister();
    }

    @Override
    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> getCashRegisterWorkplace() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "cashRegisterWorkplace");
        return super.getCashRegisterWorkplace();
    }

    /**
     * Boolean properties use is-getters and report the name without the prefix, here cashier and
     * later forcedEnd.
     */
    @Override
    public boolean isCashier() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "cashier");
        return super.isCashier();
    }

    /**
     * startDate and endDate have separate keys, so code that reads both for one worklog sends two
     * reports.
     */
    @Override
    public java.util.Date getStartDate() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "startDate");
        return super.getStartDate();
    }

    @Override
    public java.util.Date getEndDate() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "endDate");
        return super.getEndDate();
    }

    @Override
    public boolean isForcedEnd() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "forcedEnd");
        return super.isForcedEnd();
    }

    /**
     * Only the getter call is reported; what the caller does with the returned list is not.
     */
    @Override
    public List<com.evtavan.xtrip.common.model.profile.PersonType> getTypes() {
        IndexUsageHandler.get().statRetrieving(WorklogIndex.class.getName(), "types");
        return super.getTypes();
    }
}
