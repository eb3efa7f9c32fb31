/*
 * Holds the searchable values of one finance document as an index record built from a uid. These
 * cover the amounts, document type, number, date, the agent, contract, supplier, customer and
 * payer references, delivery and payment flags, and shipment numbers with shipment references. It
 * is a plain holder with getters and setters. The two lists are created once and filled through
 * their getters. The nested Property enum names the fields of the record.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of FinanceDocument.
 */
public class FinanceDocumentRecordIndex extends EntityIndex<FinanceDocument> {

    private static final long serialVersionUID = 5512898285560641854L;

    /**
     * Fifteen constants, each spelled exactly like one of the fifteen fields below and listed in
     * the same order.
     */
    public enum Property {
        totalAmount, totalVatAmount, documentType, number, date, agent, contract, supplier, customer, payer, includedToDelivery, totalPayedAmount, payed, shipmentNumbers, relatedShipments
    }

    private java.math.BigDecimal totalAmount;
    private java.math.BigDecimal totalVatAmount;
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType;
    private java.lang.String number;
    private java.util.Date date;
    private EntityReference<Person> agent;
    private EntityReference<Contract> contract;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    /**
     * Typed with a wildcard so a reference to any BaseProfile subtype fits here, unlike supplier
     * and customer, which must be organizations.
     */
    private EntityReference<? extends BaseProfile> payer;
    private boolean includedToDelivery;
    private java.math.BigDecimal totalPayedAmount;
    /**
     * Kept apart from totalPayedAmount; nothing in this class derives one from the other, so
     * whoever fills the record sets both.
     */
    private boolean payed;
    /**
     * Both lists are final with no setters; their getters return the live lists, so callers add to
     * them in place and they can never be null.
     */
    private final List<java.lang.String> shipmentNumbers = new ArrayList<>();
    private final List<EntityReference<Shipment>> relatedShipments = new ArrayList<>();

    /**
     * The uid goes straight to the EntityIndex constructor; every field here starts as null, false
     * or an empty list.
     */
    public FinanceDocumentRecordIndex(String uid) {
        super(uid);
    }

    public java.math.BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(java.math.BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public java.math.BigDecimal getTotalVatAmount() {
        return totalVatAmount;
    }

    public void setTotalVatAmount(java.math.BigDecimal totalVatAmount) {
        this.totalVatAmount = totalVatAmount;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType) {
        this.documentType = documentType;
    }

    public java.lang.String getNumber() {
        return number;
    }

    public void setNumber(java.lang.String number) {
        this.number = number;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> contract) {
        this.contract = contract;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> customer) {
        this.customer = customer;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public boolean isIncludedToDelivery() {
        return includedToDelivery;
    }

    public void setIncludedToDelivery(boolean includedToDelivery) {
        this.includedToDelivery = includedToDelivery;
    }

    public java.math.BigDecimal getTotalPayedAmount() {
        return totalPayedAmount;
    }

    public void setTotalPayedAmount(java.math.BigDecimal totalPayedAmount) {
        this.totalPayedAmount = totalPayedAmount;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<java.lang.String> getShipmentNumbers() {
        return shipmentNumbers;
    }

    public List<EntityReference<Shipment>> getRelatedShipments() {
        return relatedShipments;
    }
}
