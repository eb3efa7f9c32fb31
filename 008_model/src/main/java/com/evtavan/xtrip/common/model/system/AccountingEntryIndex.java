/*
 * Holds the searchable fields of an AccountingEntry under a uid given to the constructor, each
 * with a plain getter and setter and with no XML mapping or logic of its own. It keeps the same
 * payment type, entry type, dates and debit and credit references as AccountingEntry. It differs
 * in two ways: it stores the amount as a BigDecimal with a separate currency string, and it names
 * the related entity referencedEntity. The Property enum has one constant per field, sixteen in
 * all, spelled exactly like the fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Search index of AccountingEntry.
 */
public class AccountingEntryIndex extends EntityIndex<AccountingEntry> {

    private static final long serialVersionUID = -2547694309159422568L;

    /**
     * Constant names equal field names, including referencedEntity rather than the name entity
     * used by AccountingEntry. A field added or renamed here needs its constant changed to match.
     */
    public enum Property {
        paymentType, type, amount, currency, date, startDate, endDate, referencedEntity, debitContractor, debitCashRegister, debitCashRegisterWorkplace, debitEmployee, creditContractor, creditCashRegister, creditCashRegisterWorkplace, creditEmployee
    }

    /**
     * These fields use the same PaymentType and AccountingEntryType enums as AccountingEntry.
     */
    private PaymentType paymentType;
    private AccountingEntryType type;
    /**
     * Amount and currency sit in two fields here, where AccountingEntry holds a single Money, so
     * each can be set and read on its own.
     */
    private BigDecimal amount;
    private String currency;
    /**
     * date, startDate and endDate are mutable java.util.Date objects; the setters store, and the
     * getters return, the caller's instance, not a copy.
     */
    private Date date;
    private Date startDate;
    private Date endDate;
    /**
     * The wildcard reference admits any BaseEntity subtype, so readers need to check the actual
     * type.
     */
    private EntityReference<? extends BaseEntity> referencedEntity;
    /**
     * The debit-side references keep the same types as in AccountingEntry, so values can be
     * assigned across without conversion.
     */
    private EntityReference<? extends BaseProfile> debitContractor;
    private EntityReference<CashRegister> debitCashRegister;
    private EntityReference<CashRegisterWorkplace> debitCashRegisterWorkplace;
    private EntityReference<Person> debitEmployee;
    /**
     * The credit-side references match the debit side one for one.
     */
    private EntityReference<? extends BaseProfile> creditContractor;
    private EntityReference<CashRegister> creditCashRegister;
    private EntityReference<CashRegisterWorkplace> creditCashRegisterWorkplace;
    private EntityReference<Person> creditEmployee;

    /**
     * The uid goes to EntityIndex unchanged and no field is set, so all sixteen fields start as
     * null.
     */
    public AccountingEntryIndex(String uid) {
        super(uid);
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public AccountingEntryType getType() {
        return type;
    }

    public void setType(AccountingEntryType type) {
        this.type = type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public EntityReference<? extends BaseEntity> getReferencedEntity() {
        return referencedEntity;
    }

    public void setReferencedEntity(EntityReference<? extends BaseEntity> referencedEntity) {
        this.referencedEntity = referencedEntity;
    }

    public EntityReference<? extends BaseProfile> getDebitContractor() {
        return debitContractor;
    }

    public void setDebitContractor(EntityReference<? extends BaseProfile> debitContractor) {
        this.debitContractor = debitContractor;
    }

    public EntityReference<CashRegister> getDebitCashRegister() {
        return debitCashRegister;
    }

    public void setDebitCashRegister(EntityReference<CashRegister> debitCashRegister) {
        this.debitCashRegister = debitCashRegister;
    }

    public EntityReference<CashRegisterWorkplace> getDebitCashRegisterWorkplace() {
        return debitCashRegisterWorkplace;
    }

    public void setDebitCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> debitCashRegisterWorkplace) {
        this.debitCashRegisterWorkplace = debitCashRegisterWorkplace;
    }

    public EntityReference<Person> getDebitEmployee() {
        return debitEmployee;
    }

    public void setDebitEmployee(EntityReference<Person> debitEmployee) {
        this.debitEmployee = debitEmployee;
    }

    public EntityReference<? extends BaseProfile> getCreditContractor() {
        return creditContractor;
    }

    public void setCreditContractor(EntityReference<? extends BaseProfile> creditContractor) {
        this.creditContractor = creditContractor;
    }

    public EntityReference<CashRegister> getCreditCashRegister() {
        return creditCashRegister;
    }

    public void setCreditCashRegister(EntityReference<CashRegister> creditCashRegister) {
        this.creditCashRegister = creditCashRegister;
    }

    public EntityReference<CashRegisterWorkplace> getCreditCashRegisterWorkplace() {
        return creditCashRegisterWorkplace;
    }

    public void setCreditCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> creditCashRegisterWorkplace) {
        this.creditCashRegisterWorkplace = creditCashRegisterWorkplace;
    }

    public EntityReference<Person> getCreditEmployee() {
        return creditEmployee;
    }

    public void setCreditEmployee(EntityReference<Person> creditEmployee) {
        this.creditEmployee = creditEmployee;
    }
}
