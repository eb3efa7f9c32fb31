/*
 * Holds one form-of-payment record of an air product for export. It carries references to lookup
 * entries such as contract, agreement, category and payment type, plus a money amount, card and
 * bank details, dates, a payer and an agent, and three child lists. Each scalar member can be
 * reached two ways: through its typed getter and setter, or by its string name through getValue
 * and setValue. Both paths read and write the same private field. Names not matched here go on to
 * the BaseEntityExport versions, so superclass members stay reachable by name too. The lists are
 * created with the object and are never replaced.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AirProductFopExport extends BaseEntityExport {

    /**
     * Lookup-style values are kept as ObjectReferenceExport rather than plain strings. Null means
     * not set, and no setter checks its argument.
     */
    private ObjectReferenceExport contractType;

    public ObjectReferenceExport getContractType() {
        return contractType;
    }

    public void setContractType(ObjectReferenceExport value) {
        this.contractType = value;
    }

    private ObjectReferenceExport agreementType;

    public ObjectReferenceExport getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(ObjectReferenceExport value) {
        this.agreementType = value;
    }

    private ObjectReferenceExport category;

    public ObjectReferenceExport getCategory() {
        return category;
    }

    public void setCategory(ObjectReferenceExport value) {
        this.category = value;
    }

    private ObjectReferenceExport paymentType;

    public ObjectReferenceExport getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(ObjectReferenceExport value) {
        this.paymentType = value;
    }

    /**
     * The single money value of this record, stored exactly as given. Nothing here checks it
     * against the amounts of the items in fopComponents.
     */
    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    private ObjectReferenceExport details;

    public ObjectReferenceExport getDetails() {
        return details;
    }

    public void setDetails(ObjectReferenceExport value) {
        this.details = value;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    private Date cardExpirationDate;

    public Date getCardExpirationDate() {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(Date value) {
        this.cardExpirationDate = value;
    }

    private String cardSecurityCode;

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String value) {
        this.cardSecurityCode = value;
    }

    private Date operationDate;

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        this.operationDate = value;
    }

    private ObjectReferenceExport agent;

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    /**
     * Boxed so that three states can be stored: null when unknown, TRUE or FALSE. A caller that
     * unboxes it must check for null first.
     */
    private Boolean refused;

    public Boolean getRefused() {
        return refused;
    }

    public void setRefused(Boolean value) {
        this.refused = value;
    }

    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String value) {
        this.bankName = value;
    }

    private ObjectReferenceExport payer;

    public ObjectReferenceExport getPayer() {
        return payer;
    }

    public void setPayer(ObjectReferenceExport value) {
        this.payer = value;
    }

    private ObjectReferenceExport accompanyingDocumentType;

    public ObjectReferenceExport getAccompanyingDocumentType() {
        return accompanyingDocumentType;
    }

    public void setAccompanyingDocumentType(ObjectReferenceExport value) {
        this.accompanyingDocumentType = value;
    }

    /**
     * Final and created empty with the object, so getServiceFees never returns null. The getter
     * hands out the field itself, so items a caller adds to it become part of this record.
     */
    private final List<ReferenceItemExport> serviceFees = new ArrayList<ReferenceItemExport>();

    public List<ReferenceItemExport> getServiceFees() {
        return serviceFees;
    }

    /**
     * Same rule as serviceFees: one list for the object's whole life, filled in place through the
     * returned reference.
     */
    private final List<ReferenceItemExport> discounts = new ArrayList<ReferenceItemExport>();

    public List<ReferenceItemExport> getDiscounts() {
        return discounts;
    }

    /**
     * Also final and shared by reference. This list is the only holder of the per-component
     * breakdown on this record.
     */
    private final List<FopComponentExport> fopComponents = new ArrayList<FopComponentExport>();

    public List<FopComponentExport> getFopComponents() {
        return fopComponents;
    }

    /**
     * Compares memberId with each member name in turn, with the literal on the left, so a null
     * memberId matches nothing and reaches super.getValue. Names are exact and case-sensitive, so
     * "ContractType" is not found here. For example, getValue("refused") returns the same Boolean
     * as getRefused(), which may be null.
     */
    @Override
    public Object getValue(String memberId) {
        if ("contractType".equals(memberId)) {
            return this.contractType;
        }
        if ("agreementType".equals(memberId)) {
            return this.agreementType;
        }
        if ("category".equals(memberId)) {
            return this.category;
        }
        if ("paymentType".equals(memberId)) {
            return this.paymentType;
        }
        if ("amount".equals(memberId)) {
            return this.amount;
        }
        if ("details".equals(memberId)) {
            return this.details;
        }
        if ("number".equals(memberId)) {
            return this.number;
        }
        if ("cardNumber".equals(memberId)) {
            return this.cardNumber;
        }
        if ("cardExpirationDate".equals(memberId)) {
            return this.cardExpirationDate;
        }
        if ("cardSecurityCode".equals(memberId)) {
            return this.cardSecurityCode;
        }
        if ("operationDate".equals(memberId)) {
            return this.operationDate;
        }
        if ("agent".equals(memberId)) {
            return this.agent;
        }
        if ("refused".equals(memberId)) {
            return this.refused;
        }
        if ("bankName".equals(memberId)) {
            return this.bankName;
        }
        if ("payer".equals(memberId)) {
            return this.payer;
        }
        if ("accompanyingDocumentType".equals(memberId)) {
            return this.accompanyingDocumentType;
        }
        // List members are returned as the live list, not a copy, so a caller can add items
        // through this path as well.
        if ("serviceFees".equals(memberId)) {
            return this.serviceFees;
        }
        if ("discounts".equals(memberId)) {
            return this.discounts;
        }
        if ("fopComponents".equals(memberId)) {
            return this.fopComponents;
        }
        // Any other name, including names defined by the superclass, is answered by
        // BaseEntityExport.
        return super.getValue(memberId);
    }

    /**
     * Casts value to the field's type before storing it. A null clears the field, and a value of
     * another type throws ClassCastException before the field is written. For example,
     * setValue("amount", m) sets the same field as setAmount(m). Each branch returns at once, so a
     * name is handled only once.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("contractType".equals(memberId)) {
            this.contractType = (ObjectReferenceExport) value;
            return;
        }
        if ("agreementType".equals(memberId)) {
            this.agreementType = (ObjectReferenceExport) value;
            return;
        }
        if ("category".equals(memberId)) {
            this.category = (ObjectReferenceExport) value;
            return;
        }
        if ("paymentType".equals(memberId)) {
            this.paymentType = (ObjectReferenceExport) value;
            return;
        }
        if ("amount".equals(memberId)) {
            this.amount = (MoneyExport) value;
            return;
        }
        if ("details".equals(memberId)) {
            this.details = (ObjectReferenceExport) value;
            return;
        }
        if ("number".equals(memberId)) {
            this.number = (String) value;
            return;
        }
        if ("cardNumber".equals(memberId)) {
            this.cardNumber = (String) value;
            return;
        }
        if ("cardExpirationDate".equals(memberId)) {
            this.cardExpirationDate = (Date) value;
            return;
        }
        if ("cardSecurityCode".equals(memberId)) {
            this.cardSecurityCode = (String) value;
            return;
        }
        if ("operationDate".equals(memberId)) {
            this.operationDate = (Date) value;
            return;
        }
        if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("refused".equals(memberId)) {
            this.refused = (Boolean) value;
            return;
        }
        if ("bankName".equals(memberId)) {
            this.bankName = (String) value;
            return;
        }
        if ("payer".equals(memberId)) {
            this.payer = (ObjectReferenceExport) value;
            return;
        }
        if ("accompanyingDocumentType".equals(memberId)) {
            this.accompanyingDocumentType = (ObjectReferenceExport) value;
            return;
        }
        // The three list names have no branch here, so setValue passes them on to the superclass.
        // Their contents are changed through the list returned by the getter instead.
        super.setValue(memberId, value);
    }
}
