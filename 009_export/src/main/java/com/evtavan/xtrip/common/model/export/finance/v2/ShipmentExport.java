/*
 * Gathers one shipment record for finance export. It holds flags, number, date, notes, the
 * organizations and people involved, contract, currency and payment code, plus five lists of
 * categories, finance documents, billing items, payment items and travellers. Scalar members are
 * replaced through setters or setValue, while the lists are built once and filled through their
 * getters. getValue and setValue resolve a member by its exact field name and hand unknown names
 * to BaseEntityExport, so generic code can read and write this type without its typed accessors.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;

import java.util.ArrayList;

public class ShipmentExport extends BaseEntityExport {

    /**
     * Boolean rather than boolean, so an unset flag stays null instead of false. The correction
     * flag below behaves the same way.
     */
    private Boolean deleted;
    public Boolean getDeleted() { return deleted; }
    public void setDeleted(Boolean value) {
        this.deleted = value;
    }

    private String uid;
    public String getUid() { return uid; }
    public void setUid(String value) {
        this.uid = value;
    }

    private String number;
    public String getNumber() { return number; }
    public void setNumber(String value) {
        this.number = value;
    }

    private java.util.Date date;
    public java.util.Date getDate() { return date; }
    public void setDate(java.util.Date value) {
        this.date = value;
    }

    private Boolean correction;
    public Boolean getCorrection() { return correction; }
    public void setCorrection(Boolean value) {
        this.correction = value;
    }

    private String notes;
    public String getNotes() { return notes; }
    public void setNotes(String value) {
        this.notes = value;
    }

    /**
     * Supplier and customer share the type BasicOrganizationExport, and agent and categoryAgent
     * share BasicPersonExport. Mixing up these names in setValue would still pass the cast and
     * store the value in the other field.
     */
    private BasicOrganizationExport supplier;
    public BasicOrganizationExport getSupplier() { return supplier; }
    public void setSupplier(BasicOrganizationExport value) {
        this.supplier = value;
    }

    private BasicOrganizationExport customer;
    public BasicOrganizationExport getCustomer() { return customer; }
    public void setCustomer(BasicOrganizationExport value) {
        this.customer = value;
    }

    private FinancePayerExport payer;
    public FinancePayerExport getPayer() { return payer; }
    public void setPayer(FinancePayerExport value) {
        this.payer = value;
    }

    private BasicPersonExport agent;
    public BasicPersonExport getAgent() { return agent; }
    public void setAgent(BasicPersonExport value) {
        this.agent = value;
    }

    private BasicPersonExport categoryAgent;
    public BasicPersonExport getCategoryAgent() { return categoryAgent; }
    public void setCategoryAgent(BasicPersonExport value) {
        this.categoryAgent = value;
    }

    private FinanceContractExport contract;
    public FinanceContractExport getContract() { return contract; }
    public void setContract(FinanceContractExport value) {
        this.contract = value;
    }

    private ObjectReferenceExport currency;
    public ObjectReferenceExport getCurrency() { return currency; }
    public void setCurrency(ObjectReferenceExport value) {
        this.currency = value;
    }

    private String paymentCode;
    public String getPaymentCode() { return paymentCode; }
    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    /**
     * Final lists, created empty with the object. The getters return the live list, so callers add
     * entries to it and every reader sees the same contents. None of the five lists can be swapped
     * for another.
     */
    private final java.util.List<ReferenceItemExport> categories = new ArrayList<>();
    public java.util.List<ReferenceItemExport> getCategories(){ return categories; }

    private final java.util.List<FinanceDocumentExport> financeDocuments = new ArrayList<>();
    public java.util.List<FinanceDocumentExport> getFinanceDocuments(){ return financeDocuments; }

    private final java.util.List<BillingItemExport> billingItems = new ArrayList<>();
    public java.util.List<BillingItemExport> getBillingItems(){ return billingItems; }

    private final java.util.List<PaymentItemExport> paymentItems = new ArrayList<>();
    public java.util.List<PaymentItemExport> getPaymentItems(){ return paymentItems; }

    private final java.util.List<FinanceTravellerExport> travellers = new ArrayList<>();
    public java.util.List<FinanceTravellerExport> getTravellers(){ return travellers; }


    /**
     * Checks names one by one in field order and returns at the first match. With nineteen checks
     * before the fallback, "travellers" matches only after every other name has failed. Lists are
     * returned as the live objects, so a caller that changes the result changes this shipment.
     */
    @Override
    public Object getValue(String memberId) {
        if ("deleted".equals(memberId)) return deleted;
        if ("uid".equals(memberId)) return uid;
        if ("number".equals(memberId)) return number;
        if ("date".equals(memberId)) return date;
        if ("correction".equals(memberId)) return correction;
        if ("notes".equals(memberId)) return notes;
        if ("supplier".equals(memberId)) return supplier;
        if ("customer".equals(memberId)) return customer;
        if ("payer".equals(memberId)) return payer;
        if ("agent".equals(memberId)) return agent;
        if ("categoryAgent".equals(memberId)) return categoryAgent;
        if ("contract".equals(memberId)) return contract;
        if ("currency".equals(memberId)) return currency;
        if ("paymentCode".equals(memberId)) return paymentCode;
        if ("categories".equals(memberId)) return categories;
        if ("financeDocuments".equals(memberId)) return financeDocuments;
        if ("billingItems".equals(memberId)) return billingItems;
        if ("paymentItems".equals(memberId)) return paymentItems;
        if ("travellers".equals(memberId)) return travellers;
        return super.getValue(memberId);
    }

    /**
     * Handles the fourteen scalar members and returns right after each assignment, so the base
     * setValue is not reached for them. The five list names are not handled here and pass to
     * BaseEntityExport. For example setValue("date", someDate) stores the Date, while passing a
     * String for "date" throws ClassCastException, and null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("deleted".equals(memberId)) { deleted = (Boolean) value;return;};
        if ("uid".equals(memberId)) { uid = (String) value;return;};
        if ("number".equals(memberId)) { number = (String) value;return;};
        if ("date".equals(memberId)) { date = (java.util.Date) value;return;};
        if ("correction".equals(memberId)) { correction = (Boolean) value;return;};
        if ("notes".equals(memberId)) { notes = (String) value;return;};
        if ("supplier".equals(memberId)) { supplier = (BasicOrganizationExport) value;return;};
        if ("customer".equals(memberId)) { customer = (BasicOrganizationExport) value;return;};
        if ("payer".equals(memberId)) { payer = (FinancePayerExport) value;return;};
        if ("agent".equals(memberId)) { agent = (BasicPersonExport) value;return;};
        if ("categoryAgent".equals(memberId)) { categoryAgent = (BasicPersonExport) value;return;};
        if ("contract".equals(memberId)) { contract = (FinanceContractExport) value;return;};
        if ("currency".equals(memberId)) { currency = (ObjectReferenceExport) value;return;};
        if ("paymentCode".equals(memberId)) { paymentCode = (String) value;return;};
        super.setValue(memberId, value);
    }
}
