/*
 * Holds a payment's values as an EntityIndex over BookingFile: booking and payment numbers, record
 * locators, date, payment type, agent, and lists of locators, ticket numbers and finance document
 * numbers. The class only stores values. Each setter assigns its argument and each getter returns
 * the stored object. Property names the same ten fields as constants.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -908917588101380001L;

    /**
     * The ten constants spell the ten fields below in the same order; a new field has no Property
     * constant until one is added here.
     */
    public enum Property {
        bookingNumber, recordLocator, displayedRecordLocator, date, fopType, paymentNumber, agent, recordLocators, ticketNumbers, financeDocumentNumbers
    }
    private String bookingNumber;
    private String recordLocator;
    private String displayedRecordLocator;
    private Date date;
    private PaymentType fopType;
    private String paymentNumber;
    private EntityReference<Person> agent;
    /**
     * These lists start empty, not null; the setters assign the caller's list itself, so later
     * changes through either reference appear in both.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<String> ticketNumbers = new ArrayList<>();
    private List<String> financeDocumentNumbers = new ArrayList<>();

    public PaymentIndex() {
    }

    /**
     * Hands the uid to EntityIndex; the no-argument constructor leaves the uid to the base class
     * default.
     */
    public PaymentIndex(String uid) {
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

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public PaymentType getFopType() {
        return fopType;
    }

    public void setFopType(PaymentType value) {
        fopType = value;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String value) {
        paymentNumber = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Accepts null, after which getRecordLocators returns null instead of the empty list a new
     * index starts with.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<String> getTicketNumbers() {
        return ticketNumbers;
    }

    public void setTicketNumbers(List<String> value) {
        ticketNumbers = value;
    }

    public List<String> getFinanceDocumentNumbers() {
        return financeDocumentNumbers;
    }

    public void setFinanceDocumentNumbers(List<String> value) {
        financeDocumentNumbers = value;
    }
}
