/*
 * Holds one finance document's exported data: scalar fields and nested export objects, each with a
 * getter and setter, plus three item lists owned by the instance. The same members can also be
 * reached by string member id through getValue and setValue, which test each id in turn and hand
 * any unmatched id, including null, to BaseEntityExport. The lists are created once and never
 * reassigned, and their getters return them live, so callers add items through the getters rather
 * than through setValue.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.profile.v2.BankAccountExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinanceDocumentExport extends BaseEntityExport {


    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean value) {
        deleted = value;
    }

    /**
     * Because this is a Boolean, it can be null as well as true or false, and getValue("deleted")
     * returns that null unchanged.
     */
    private Boolean deleted;


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String number;


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    private String name;


    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    private Date date;


    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        type = value;
    }

    private ObjectReferenceExport type;


    public BasicOrganizationExport getSupplier() {
        return supplier;
    }

    public void setSupplier(BasicOrganizationExport value) {
        supplier = value;
    }

    private BasicOrganizationExport supplier;


    public BasicOrganizationExport getCustomer() {
        return customer;
    }

    public void setCustomer(BasicOrganizationExport value) {
        customer = value;
    }

    private BasicOrganizationExport customer;


    public FinancePayerExport getPayer() {
        return payer;
    }

    public void setPayer(FinancePayerExport value) {
        payer = value;
    }

    private FinancePayerExport payer;


    public BasicPersonExport getAgent() {
        return agent;
    }

    public void setAgent(BasicPersonExport value) {
        agent = value;
    }

    private BasicPersonExport agent;


    public BankAccountExport getSupplierBankAccount() {
        return supplierBankAccount;
    }

    public void setSupplierBankAccount(BankAccountExport value) {
        supplierBankAccount = value;
    }

    /**
     * supplierBankAccount and payerBankAccount share the type BankAccountExport, so only the
     * member id decides which of the two setValue assigns.
     */
    private BankAccountExport supplierBankAccount;


    public BankAccountExport getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(BankAccountExport value) {
        payerBankAccount = value;
    }

    private BankAccountExport payerBankAccount;


    /**
     * The list is final and created with the object, so getBillingItems never returns null and a
     * document with no items exports an empty list. The getter returns this same list, so a
     * caller's edits change this document.
     */
    private final List<BillingItemExport> billingItems = new ArrayList<>();

    public List<BillingItemExport> getBillingItems() {
        return billingItems;
    }

    private final List<PaymentItemExport> paymentItems = new ArrayList<>();

    public List<PaymentItemExport> getPaymentItems() {
        return paymentItems;
    }

    private final List<ShipmentExport> shipments = new ArrayList<>();

    public List<ShipmentExport> getShipments() {
        return shipments;
    }

    /**
     * Each comparison puts the literal on the left, so a null memberId matches nothing and reaches
     * super.getValue. For example, getValue("shipments") returns the shipments list object itself,
     * not a copy.
     */
    @Override
    public Object getValue(String memberId) {
        if ("deleted".equals(memberId))
            return deleted;
        if ("uid".equals(memberId))
            return uid;
        if ("number".equals(memberId))
            return number;
        if ("name".equals(memberId))
            return name;
        if ("date".equals(memberId))
            return date;
        if ("type".equals(memberId))
            return type;
        if ("supplier".equals(memberId))
            return supplier;
        if ("customer".equals(memberId))
            return customer;
        if ("payer".equals(memberId))
            return payer;
        if ("agent".equals(memberId))
            return agent;
        if ("supplierBankAccount".equals(memberId))
            return supplierBankAccount;
        if ("payerBankAccount".equals(memberId))
            return payerBankAccount;
        if ("billingItems".equals(memberId))
            return billingItems;
        if ("paymentItems".equals(memberId))
            return paymentItems;
        if ("shipments".equals(memberId))
            return shipments;
        return super.getValue(memberId);
    }

    /**
     * Only the twelve scalar and reference members are assigned here, each cast to its field's
     * type. A value of another type throws ClassCastException before any assignment, so the field
     * keeps its old value. A null passes the cast and clears the field. The ids "billingItems",
     * "paymentItems" and "shipments" have no branch, so, like unknown ids, they go to
     * super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("deleted".equals(memberId)) {
            deleted = (Boolean) value;
        } else if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("number".equals(memberId)) {
            number = (String) value;
        } else if ("name".equals(memberId)) {
            name = (String) value;
        } else if ("date".equals(memberId)) {
            date = (Date) value;
        } else if ("type".equals(memberId)) {
            type = (ObjectReferenceExport) value;
        } else if ("supplier".equals(memberId)) {
            supplier = (BasicOrganizationExport) value;
        } else if ("customer".equals(memberId)) {
            customer = (BasicOrganizationExport) value;
        } else if ("payer".equals(memberId)) {
            payer = (FinancePayerExport) value;
        } else if ("agent".equals(memberId)) {
            agent = (BasicPersonExport) value;
        } else if ("supplierBankAccount".equals(memberId)) {
            supplierBankAccount = (BankAccountExport) value;
        } else if ("payerBankAccount".equals(memberId)) {
            payerBankAccount = (BankAccountExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
