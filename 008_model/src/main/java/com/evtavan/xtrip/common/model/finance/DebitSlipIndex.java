/*
 * Search index entry for debit slips, declared over BasePaymentDocument and keyed by the uid given
 * to EntityIndex. It holds the slip type, name, number, date, payer, organization, person, cashier
 * and amount as plain fields with getters and setters. It has no content type and no owner list.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;

import java.math.BigDecimal;

/**
 * Search index of BasePaymentDocument.
 */
public class DebitSlipIndex extends EntityIndex<BasePaymentDocument> {

    private static final long serialVersionUID = -3818793449107036742L;

    public enum Property {
        /**
         * One constant per field of this index, named exactly as the fields are.
         */
        type, name, number, date, payer, organization, person, cashier, amount
    }

    private com.evtavan.xtrip.common.model.finance.DebitSlipType type;
    private String name;
    private String number;
    private java.util.Date date;
    /**
     * The wildcard accepts a reference to any BaseProfile subtype as the payer.
     */
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> organization;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Person> person;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Person> cashier;
    /**
     * BigDecimal keeps the amount exact; it stays null until setAmount is called.
     */
    private BigDecimal amount;

    public DebitSlipIndex(String uid) {
        super(uid);
    }

    public com.evtavan.xtrip.common.model.finance.DebitSlipType getType() {
        return type;
    }

    public void setType(com.evtavan.xtrip.common.model.finance.DebitSlipType type) {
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

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> organization) {
        this.organization = organization;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<com.evtavan.xtrip.common.model.profile.Person> person) {
        this.person = person;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<com.evtavan.xtrip.common.model.profile.Person> cashier) {
        this.cashier = cashier;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
