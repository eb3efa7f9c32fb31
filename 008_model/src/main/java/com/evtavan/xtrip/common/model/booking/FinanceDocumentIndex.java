/*
 * Holds a flat summary of a finance document as an EntityIndex over BookingFile. It covers booking
 * and payment numbers, the client and its payment type, totals and VAT, the document's type,
 * number and date, a paid flag, travellers, route, agency, agent, and lists of ticket numbers and
 * record locators. The Property enum names each of the twenty fields in declaration order, giving
 * a typed way to refer to them. Unlike the other model classes here, it has no toXML or fromXML,
 * only constructors, getters and setters.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinanceDocumentIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = 2146965011247651526L;

    /**
     * Each constant matches a field name exactly and appears in the same order. Renaming or adding
     * a field without updating the enum puts the two out of step.
     */
    public enum Property {
        bookingNumber, recordLocator, paymentNumber, client, clientFopType, totalAmount, totalVat, financeDocumentType, financeDocumentNumber, financeDocumentDate, paid, travellersNames, route, registrationId, remarks, displayedRecordLocator, agency, agent, ticketNumbers, recordLocators
    }
    private String bookingNumber;
    private String recordLocator;
    private String paymentNumber;
    private EntityReference<Organization> client;
    private PaymentType clientFopType;
    /**
     * The amounts are BigDecimal, so they may be null and keep exact decimal values, unlike a
     * double.
     */
    private BigDecimal totalAmount;
    private BigDecimal totalVat;
    private FinanceDocumentType financeDocumentType;
    private String financeDocumentNumber;
    private Date financeDocumentDate;
    /**
     * Primitive, so it defaults to false and cannot express an unknown state.
     */
    private boolean paid;
    private String travellersNames;
    private String route;
    private String registrationId;
    private String remarks;
    /**
     * Kept apart from recordLocator and recordLocators; nothing in this class derives one from
     * another.
     */
    private String displayedRecordLocator;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    /**
     * Unlike the final lists in other model classes, this list can be replaced through
     * setTicketNumbers, including with null, after which getTicketNumbers returns null.
     */
    private List<String> ticketNumbers = new ArrayList<>();
    private List<String> recordLocators = new ArrayList<>();

    /**
     * The no-argument constructor leaves every field at its default; the other constructor passes
     * uid to EntityIndex.
     */
    public FinanceDocumentIndex() {
    }

    public FinanceDocumentIndex(String uid) {
        super(uid);
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String value) {
        paymentNumber = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public PaymentType getClientFopType() {
        return clientFopType;
    }

    public void setClientFopType(PaymentType value) {
        clientFopType = value;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal value) {
        totalAmount = value;
    }

    public BigDecimal getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(BigDecimal value) {
        totalVat = value;
    }

    public FinanceDocumentType getFinanceDocumentType() {
        return financeDocumentType;
    }

    public void setFinanceDocumentType(FinanceDocumentType value) {
        financeDocumentType = value;
    }

    public String getFinanceDocumentNumber() {
        return financeDocumentNumber;
    }

    public void setFinanceDocumentNumber(String value) {
        financeDocumentNumber = value;
    }

    public Date getFinanceDocumentDate() {
        return financeDocumentDate;
    }

    public void setFinanceDocumentDate(Date value) {
        financeDocumentDate = value;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean value) {
        paid = value;
    }

    public String getTravellersNames() {
        return travellersNames;
    }

    public void setTravellersNames(String value) {
        travellersNames = value;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String value) {
        route = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public List<String> getTicketNumbers() {
        return ticketNumbers;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show through the getter.
     */
    public void setTicketNumbers(List<String> value) {
        ticketNumbers = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Works like setTicketNumbers: the passed list is kept as it is and may be null.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }
}
