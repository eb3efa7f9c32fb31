/*
 * Flat index record for ExternalFinanceDocument. It holds amount, document type, number, date,
 * party and contract references, and a booking file reference with its number, each as a plain
 * field with a getter and setter. Building one requires a uid, and the nested Property enum names
 * the fields one for one.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;

import java.math.BigDecimal;

/**
 * Search index of ExternalFinanceDocument.
 */
public class ExternalFinanceDocumentIndex extends EntityIndex<ExternalFinanceDocument> {

    private static final long serialVersionUID = -3339370472300914863L;

    /**
     * The constant names match this class's field names exactly, so adding or renaming a field
     * should come with a matching constant to keep the two in step.
     */
    public enum Property {
        totalAmount, documentType, number, date, agent, contract, supplier, customer, payer, bookingFile, bookingFileNumber
    }

    private BigDecimal totalAmount;
    /**
     * This field is called documentType here, while ExternalFinanceDocument calls its field of the
     * same type financeDocumentType. This class does no mapping between the two.
     */
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType;
    private String number;
    private java.util.Date date;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer;
    /**
     * Payer keeps the wildcard type, so it accepts a reference to any BaseProfile subtype.
     */
    private EntityReference<? extends BaseProfile> payer;
    /**
     * The booking file reference and bookingFileNumber sit side by side. Their setters do not link
     * them, so one can change without the other.
     */
    private EntityReference<com.evtavan.xtrip.common.model.booking.BookingFile> bookingFile;
    private String bookingFileNumber;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * given a uid, which goes straight to EntityIndex.
     */
    public ExternalFinanceDocumentIndex(String uid) {
        super(uid);
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType) {
        this.documentType = documentType;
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

    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent) {
        this.agent = agent;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract) {
        this.contract = contract;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer) {
        this.customer = customer;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<com.evtavan.xtrip.common.model.booking.BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<com.evtavan.xtrip.common.model.booking.BookingFile> bookingFile) {
        this.bookingFile = bookingFile;
    }

    public String getBookingFileNumber() {
        return bookingFileNumber;
    }

    public void setBookingFileNumber(String bookingFileNumber) {
        this.bookingFileNumber = bookingFileNumber;
    }
}
