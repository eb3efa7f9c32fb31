/*
 * A flat search index entry for a BasePaymentDocument. It is built from a uid passed to
 * EntityIndex and then filled through setters and the live lists. It carries a name, dates, a
 * number, parties, amounts as BigDecimal, a document type, payment types, finance documents and
 * shipments. The nested Property enum names each indexed value. The class defines no XML or copy
 * logic of its own.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of BasePaymentDocument.
 */
public class BasicPaymentDocumentIndex extends EntityIndex<BasePaymentDocument> {

    private static final long serialVersionUID = -6870948184664157962L;

    /**
     * The fourteen constants match the fourteen fields in name and order. A field added or renamed
     * needs its constant changed to match.
     */
    public enum Property {
        name, date, number, payer, organization, agent, totalAmount, documentType, endOfVendorReportDecade, paymentsTotalAmount, differenceAmount, paymentTypes, financeDocuments, shipments
    }

    private String name;
    private Date date;
    private String number;
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Organization> organization;
    private EntityReference<Person> agent;
    /**
     * A bare BigDecimal, unlike the Money total on BasePaymentDocument, so only the amount is
     * indexed.
     */
    private BigDecimal totalAmount;
    private PaymentDocumentType documentType;
    private Date endOfVendorReportDecade;
    private BigDecimal paymentsTotalAmount;
    /**
     * Stored exactly as given; this class keeps no link between this value, totalAmount and
     * paymentsTotalAmount.
     */
    private BigDecimal differenceAmount;
    /**
     * The three lists are final and have no setters, so an index is filled by adding to the lists
     * its getters return.
     */
    private final List<PaymentType> paymentTypes = new ArrayList<>();
    private final List<EntityReference<FinanceDocument>> financeDocuments = new ArrayList<>();
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();

    /**
     * The uid is handed to EntityIndex, which is the only work the constructor does; every other
     * value starts null or empty.
     */
    public BasicPaymentDocumentIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public PaymentDocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(PaymentDocumentType documentType) {
        this.documentType = documentType;
    }

    public Date getEndOfVendorReportDecade() {
        return endOfVendorReportDecade;
    }

    public void setEndOfVendorReportDecade(Date endOfVendorReportDecade) {
        this.endOfVendorReportDecade = endOfVendorReportDecade;
    }

    public BigDecimal getPaymentsTotalAmount() {
        return paymentsTotalAmount;
    }

    public void setPaymentsTotalAmount(BigDecimal paymentsTotalAmount) {
        this.paymentsTotalAmount = paymentsTotalAmount;
    }

    public BigDecimal getDifferenceAmount() {
        return differenceAmount;
    }

    public void setDifferenceAmount(BigDecimal differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public List<EntityReference<FinanceDocument>> getFinanceDocuments() {
        return financeDocuments;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }
}
