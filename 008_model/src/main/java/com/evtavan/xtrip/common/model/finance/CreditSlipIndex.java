/*
 * Search index entry for credit slips, declared over BasePaymentDocument and keyed by the uid
 * given to EntityIndex. It keeps flat values such as slip type, name, number, date, payer,
 * organization, person, cashier, amount and content type, and a list of owner references. All of
 * these are reached through getters and setters only.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.ContentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of BasePaymentDocument.
 */
public class CreditSlipIndex extends EntityIndex<BasePaymentDocument> {

    private static final long serialVersionUID = -3050427331599394587L;

    public enum Property {
        /**
         * One constant per field of this index, including contentType and owners, which
         * DebitSlipIndex does not have.
         */
        type, name, number, date, payer, organization, person, cashier, amount, contentType, owners
    }

    private CreditSlipType type;
    private String name;
    private String number;
    private Date date;
    /**
     * The wildcard lets the payer be any profile subtype.
     */
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Organization> organization;
    private EntityReference<Person> person;
    private EntityReference<Person> cashier;
    /**
     * BigDecimal keeps the amount exact, without binary floating point rounding.
     */
    private BigDecimal amount;
    private ContentType contentType;
    /**
     * The list is final and created empty; it has no setter, so callers change the returned list
     * in place.
     */
    private final List<EntityReference<? extends BaseEntity>> owners = new ArrayList<>();

    public CreditSlipIndex(String uid) {
        super(uid);
    }

    public CreditSlipType getType() {
        return type;
    }

    public void setType(CreditSlipType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> person) {
        this.person = person;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> cashier) {
        this.cashier = cashier;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the live list itself, so anything added or removed through it changes this index
     * entry.
     */
    public List<EntityReference<? extends BaseEntity>> getOwners() {
        return owners;
    }
}
