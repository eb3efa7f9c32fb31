/*
 * Holds one railway export record with payment-type, amount, card, date, agent, payer and refusal
 * fields, plus lists of service fees and components. Values are read and written through typed
 * getters and setters or by member id through getValue and setValue, which compare the id exactly
 * against each field name and pass unknown ids to BaseEntityExport. The two lists are created with
 * the instance and filled through their getters, since setValue has no branch for them.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every scalar and reference field is null until assigned, and no field is validated or derived
 * from another.
 */
public class RailwayFopExport extends BaseEntityExport {

    private ObjectReferenceExport contractType;

    private ObjectReferenceExport agreementType;

    private ObjectReferenceExport category;

    private ObjectReferenceExport paymentType;

    /**
     * The amount is a MoneyExport object kept by reference, so setValue("amount", ...) accepts
     * only that type or null.
     */
    private MoneyExport amount;

    private ObjectReferenceExport details;

    private String number;

    /**
     * The card fields are stored and returned unchanged, and getValue exposes them by id like any
     * other member.
     */
    private String cardNumber;

    private Date cardExpirationDate;

    private String cardSecurityCode;

    private Date operationDate;

    private ObjectReferenceExport agent;

    /**
     * Three-state flag: null means never set, which is distinct from false, so unboxing
     * getRefused() into a boolean throws NullPointerException when it was never set.
     */
    private Boolean refused;

    private ObjectReferenceExport payer;

    public ObjectReferenceExport getContractType() {
        return contractType;
    }

    public void setContractType(ObjectReferenceExport value) {
        this.contractType = value;
    }

    public ObjectReferenceExport getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(ObjectReferenceExport value) {
        this.agreementType = value;
    }

    public ObjectReferenceExport getCategory() {
        return category;
    }

    public void setCategory(ObjectReferenceExport value) {
        this.category = value;
    }

    public ObjectReferenceExport getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(ObjectReferenceExport value) {
        this.paymentType = value;
    }

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    public ObjectReferenceExport getDetails() {
        return details;
    }

    public void setDetails(ObjectReferenceExport value) {
        this.details = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    public Date getCardExpirationDate() {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(Date value) {
        this.cardExpirationDate = value;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        this.cardSecurityCode = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        this.operationDate = value;
    }

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    public Boolean getRefused() {
        return refused;
    }

    public void setRefused(Boolean value) {
        this.refused = value;
    }

    public ObjectReferenceExport getPayer() {
        return payer;
    }

    public void setPayer(ObjectReferenceExport value) {
        this.payer = value;
    }

    /**
     * Final and never null; fees are added through the list that getServiceFees() returns, which
     * is this live list, not a copy.
     */
    private final List<ReferenceItemExport> serviceFees = new ArrayList<>();

    public List<ReferenceItemExport> getServiceFees() {
        return serviceFees;
    }

    /**
     * Same pattern as serviceFees: one ArrayList per instance, kept in insertion order and filled
     * through its getter.
     */
    private final List<FopComponentExport> fopComponents = new ArrayList<>();

    public List<FopComponentExport> getFopComponents() {
        return fopComponents;
    }

    /**
     * Returns on the first exact, case-sensitive match; for example, getValue("amount") returns
     * the MoneyExport or null, while a null or unknown id falls through to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("contractType".equals(memberId))
            return this.contractType;
        if ("agreementType".equals(memberId))
            return this.agreementType;
        if ("category".equals(memberId))
            return this.category;
        if ("paymentType".equals(memberId))
            return this.paymentType;
        if ("amount".equals(memberId))
            return this.amount;
        if ("details".equals(memberId))
            return this.details;
        if ("number".equals(memberId))
            return this.number;
        if ("cardNumber".equals(memberId))
            return this.cardNumber;
        if ("cardExpirationDate".equals(memberId))
            return this.cardExpirationDate;
        if ("cardSecurityCode".equals(memberId))
            return this.cardSecurityCode;
        if ("operationDate".equals(memberId))
            return this.operationDate;
        if ("agent".equals(memberId))
            return this.agent;
        if ("refused".equals(memberId))
            return this.refused;
        if ("payer".equals(memberId))
            return this.payer;
        // The list ids return the live lists, so adding to the result changes this record.
        if ("serviceFees".equals(memberId))
            return this.serviceFees;
        if ("fopComponents".equals(memberId))
            return this.fopComponents;

        return super.getValue(memberId);
    }

    /**
     * Casts value to the matched field's type: passing a BigDecimal for "amount" throws
     * ClassCastException because the field is a MoneyExport, while null clears any field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("contractType".equals(memberId)){
            this.contractType = (ObjectReferenceExport)value;
            return;
        }
        if ("agreementType".equals(memberId)){
            this.agreementType = (ObjectReferenceExport)value;
            return;
        }
        if ("category".equals(memberId)){
            this.category = (ObjectReferenceExport)value;
            return;
        }
        if ("paymentType".equals(memberId)){
            this.paymentType = (ObjectReferenceExport)value;
            return;
        }
        if ("amount".equals(memberId)){
            this.amount = (MoneyExport)value;
            return;
        }
        if ("details".equals(memberId)){
            this.details = (ObjectReferenceExport)value;
            return;
        }
        if ("number".equals(memberId)){
            this.number = (String)value;
            return;
        }
        if ("cardNumber".equals(memberId)){
            this.cardNumber = (String)value;
            return;
        }
        if ("cardExpirationDate".equals(memberId)){
            this.cardExpirationDate = (Date)value;
            return;
        }
        if ("cardSecurityCode".equals(memberId)){
            this.cardSecurityCode = (String)value;
            return;
        }
        if ("operationDate".equals(memberId)){
            this.operationDate = (Date)value;
            return;
        }
        if ("agent".equals(memberId)){
            this.agent = (ObjectReferenceExport)value;
            return;
        }
        if ("refused".equals(memberId)){
            this.refused = (Boolean)value;
            return;
        }
        if ("payer".equals(memberId)){
            this.payer = (ObjectReferenceExport)value;
            // payer is the last id handled; serviceFees and fopComponents have no branch, so those
            // ids go to the superclass and do not replace the lists held here.
            return;
        }

        // Ids this class does not own, including null, are left to BaseEntityExport to handle.
        super.setValue(memberId, value);
    }
}
