/*
 * Records one accounting entry: a Money amount, a payment type and an entry type, a reference to a
 * related entity, a debit side and a credit side, and three dates. Each side is made of a
 * contractor, cash register, workplace and employee reference. toXML and fromXML map every field
 * to an XML child of the same name after the superclass has handled its own part, and copyFrom
 * takes each field from another entry. AccountingEntryIndex is typed to this class and holds the
 * same references, but it keeps the amount as a BigDecimal and a currency string instead of Money.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Accounting entry.
 */
public class AccountingEntry extends BaseEntity {

    private static final long serialVersionUID = -925908731931926360L;

    /**
     * Money is kept here as one object; the index, by contrast, holds the number and the currency
     * in two separate fields.
     */
    private Money amount;
    private PaymentType paymentType;
    private AccountingEntryType type;
    /**
     * The wildcard admits any BaseEntity subtype, so code reading this back cannot assume a
     * concrete entity class without checking.
     */
    private EntityReference<? extends BaseEntity> entity;
    /**
     * These four references describe the debit side. This class enforces none of them, so any may
     * be null.
     */
    private EntityReference<? extends BaseProfile> debitContractor;
    private EntityReference<CashRegister> debitCashRegister;
    private EntityReference<CashRegisterWorkplace> debitCashRegisterWorkplace;
    private EntityReference<Person> debitEmployee;
    /**
     * The credit-side references mirror the four debit-side fields one for one, with the same
     * types.
     */
    private EntityReference<? extends BaseProfile> creditContractor;
    private EntityReference<CashRegister> creditCashRegister;
    private EntityReference<CashRegisterWorkplace> creditCashRegisterWorkplace;
    private EntityReference<Person> creditEmployee;
    /**
     * date, startDate and endDate are independent java.util.Date values, and nothing here checks
     * that startDate comes before endDate.
     */
    private Date date;
    private Date startDate;
    private Date endDate;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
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

    public EntityReference<? extends BaseEntity> getEntity() {
        return entity;
    }

    public void setEntity(EntityReference<? extends BaseEntity> entity) {
        this.entity = entity;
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

    @Override
    public void toXML(Element elm) throws Exception {
	// The superclass writes its own fields first; leaving this call out would drop inherited state
	// from the XML.
	super.toXML(elm);
	// Each child element takes the field's name, and fromXML reads the same names back, so a
	// rename must be made on both sides.
	XHelper.writeObject(elm, "amount", amount);
	XHelper.writeEnum(elm, "paymentType", paymentType);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeObject(elm, "entity", entity);
	XHelper.writeObject(elm, "debitContractor", debitContractor);
	XHelper.writeObject(elm, "debitCashRegister", debitCashRegister);
	XHelper.writeObject(elm, "debitCashRegisterWorkplace", debitCashRegisterWorkplace);
	XHelper.writeObject(elm, "debitEmployee", debitEmployee);
	XHelper.writeObject(elm, "creditContractor", creditContractor);
	XHelper.writeObject(elm, "creditCashRegister", creditCashRegister);
	XHelper.writeObject(elm, "creditCashRegisterWorkplace", creditCashRegisterWorkplace);
	XHelper.writeObject(elm, "creditEmployee", creditEmployee);
	XHelper.writeDate(elm, "date", date);
	XHelper.writeDate(elm, "startDate", startDate);
	XHelper.writeDate(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	amount = XHelper.readObject(elm, "amount");
	// readEnum gets the enum class so it can map the stored text back to a constant of that type.
	paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
	type = XHelper.readEnum(elm, "type", AccountingEntryType.class);
	entity = XHelper.readObject(elm, "entity");
	debitContractor = XHelper.readObject(elm, "debitContractor");
	debitCashRegister = XHelper.readObject(elm, "debitCashRegister");
	debitCashRegisterWorkplace = XHelper.readObject(elm, "debitCashRegisterWorkplace");
	debitEmployee = XHelper.readObject(elm, "debitEmployee");
	creditContractor = XHelper.readObject(elm, "creditContractor");
	creditCashRegister = XHelper.readObject(elm, "creditCashRegister");
	creditCashRegisterWorkplace = XHelper.readObject(elm, "creditCashRegisterWorkplace");
	creditEmployee = XHelper.readObject(elm, "creditEmployee");
	date = XHelper.readDate(elm, "date");
	startDate = XHelper.readDate(elm, "startDate");
	endDate = XHelper.readDate(elm, "endDate");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// Base fields are copied first. newUids and uids are handed only to the superclass and are not
	// used for this class's own references, so the copied EntityReference values point where the
	// source's did.
	super.copyFrom(source, newUids, uids);
	// Throws ClassCastException if source is not an AccountingEntry.
	AccountingEntry src = (AccountingEntry) source;
	// Plain assignment shares each object with the source. The copy and the source hold the same
	// Money, EntityReference and Date instances, so changing a Date in place through one shows in
	// the other.
	amount = src.amount;
	paymentType = src.paymentType;
	type = src.type;
	entity = src.entity;
	debitContractor = src.debitContractor;
	debitCashRegister = src.debitCashRegister;
	debitCashRegisterWorkplace = src.debitCashRegisterWorkplace;
	debitEmployee = src.debitEmployee;
	creditContractor = src.creditContractor;
	creditCashRegister = src.creditCashRegister;
	creditCashRegisterWorkplace = src.creditCashRegisterWorkplace;
	creditEmployee = src.creditEmployee;
	date = src.date;
	startDate = src.startDate;
	endDate = src.endDate;
    }
}
