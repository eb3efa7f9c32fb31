/*
 * Wraps AccountingEntryIndex so that reading any of its sixteen overridden getters is reported to
 * IndexUsageHandler. Each override first calls IndexUsageHandler.get().statRetrieving with the
 * AccountingEntryIndex class name and a literal property name, then returns the inherited value
 * unchanged. Because the parent class name is used, reads are recorded against
 * AccountingEntryIndex rather than this subclass. Setters and any getters not overridden here are
 * inherited as they are and report nothing.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;

/**
 * AccountingEntryIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedAccountingEntryIndex extends AccountingEntryIndex {

    private static final long serialVersionUID = 7830441909751664259L;

    /**
     * The uid is passed on unchanged; this class adds no state of its own.
     */
    public InstrumentedAccountingEntryIndex(String uid) {
        super(uid);
    }

    @Override
    public PaymentType getPaymentType() {
        // The report is made before super's getter runs, so a read is counted even if that getter
        // throws. IndexUsageHandler.get() is looked up on every call rather than kept in a field.
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "paymentType");
        return super.getPaymentType();
    }

    @Override
    public AccountingEntryType getType() {
        // The property name is a string literal, so renaming the property in AccountingEntryIndex
        // requires editing this string by hand to keep the statistics under the new name.
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public BigDecimal getAmount() {
        // Only the class name and property name are passed to statRetrieving; the amount itself is
        // never handed to the handler.
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "amount");
        return super.getAmount();
    }

    @Override
    public String getCurrency() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "currency");
        return super.getCurrency();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "endDate");
        return super.getEndDate();
    }

    @Override
    public EntityReference<? extends BaseEntity> getReferencedEntity() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "referencedEntity");
        return super.getReferencedEntity();
    }

    /**
     * The debit and credit sides each have four getters that report under distinct names, so reads
     * on each side are counted separately, for example debitEmployee and creditEmployee.
     */
    @Override
    public EntityReference<? extends BaseProfile> getDebitContractor() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "debitContractor");
        return super.getDebitContractor();
    }

    @Override
    public EntityReference<CashRegister> getDebitCashRegister() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "debitCashRegister");
        return super.getDebitCashRegister();
    }

    @Override
    public EntityReference<CashRegisterWorkplace> getDebitCashRegisterWorkplace() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "debitCashRegisterWorkplace");
        return super.getDebitCashRegisterWorkplace();
    }

    @Override
    public EntityReference<Person> getDebitEmployee() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "debitEmployee");
        return super.getDebitEmployee();
    }

    @Override
    public EntityReference<? extends BaseProfile> getCreditContractor() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "creditContractor");
        return super.getCreditContractor();
    }

    @Override
    public EntityReference<CashRegister> getCreditCashRegister() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "creditCashRegister");
        return super.getCreditCashRegister();
    }

    @Override
    public EntityReference<CashRegisterWorkplace> getCreditCashRegisterWorkplace() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "creditCashRegisterWorkplace");
        return super.getCreditCashRegisterWorkplace();
    }

    @Override
    public EntityReference<Person> getCreditEmployee() {
        IndexUsageHandler.get().statRetrieving(AccountingEntryIndex.class.getName(), "creditEmployee");
        return super.getCreditEmployee();
    }
}
