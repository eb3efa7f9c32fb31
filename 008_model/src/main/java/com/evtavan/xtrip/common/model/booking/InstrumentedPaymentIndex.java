/*
 * Counts reads of PaymentIndex properties by passing the parent's fully qualified name and a
 * property key to the usage handler's statRetrieving before each superclass getter runs. The value
 * from the parent is returned unchanged, and the constructor only forwards the uid. The class
 * keeps no state of its own.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.Date;
import java.util.List;

/**
 * Property names such as agent, ticketNumbers and recordLocators also appear in other index
 * classes. Here they are reported under PaymentIndex, which keeps their tallies apart.
 */
public class InstrumentedPaymentIndex extends PaymentIndex {

    private static final long serialVersionUID = -1857308792137331080L;

    public InstrumentedPaymentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    /**
     * getDate reports date: the getter suffix with its first letter lowered.
     */
    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "date");
        return super.getDate();
    }

    @Override
    public PaymentType getFopType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "fopType");
        return super.getFopType();
    }

    @Override
    public String getPaymentNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "paymentNumber");
        return super.getPaymentNumber();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "agent");
        return super.getAgent();
    }

    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<String> getTicketNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "ticketNumbers");
        return super.getTicketNumbers();
    }

    /**
     * financeDocumentNumbers is a list key; a single call counts once, however many numbers the
     * list holds.
     */
    @Override
    public List<String> getFinanceDocumentNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.PaymentIndex", "financeDocumentNumbers");
        return super.getFinanceDocumentNumbers();
    }
}
