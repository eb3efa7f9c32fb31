/*
 * Reports each read of a FinanceDocumentIndex property to the usage handler and then returns the
 * parent's value unchanged. Every override makes the same two calls in a fixed order: first
 * IndexUsageHandler.get().statRetrieving with the parent class's fully qualified name and the
 * property key, then the matching superclass getter. The class adds no data of its own, and the
 * constructor only forwards the uid. All values therefore live in FinanceDocumentIndex, and the
 * only other party involved is whatever handler IndexUsageHandler.get() returns at the time of the
 * call. Only the getters overridden here are counted; setters and any other inherited members run
 * without instrumentation.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The class declares no fields apart from serialVersionUID, so every value a getter returns comes
 * from FinanceDocumentIndex state.
 */
public class InstrumentedFinanceDocumentIndex extends FinanceDocumentIndex {

    /**
     * Kept fixed so that Java serialization of this subclass stays compatible; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2259517374427805541L;

    /**
     * Construction only forwards the uid and reports nothing, so usage for an instance starts with
     * its first getter call.
     */
    public InstrumentedFinanceDocumentIndex(String uid) {
        super(uid);
    }

    /**
     * The statistic is sent before delegating, so a read is counted even if the superclass getter
     * throws. The class argument is the parent's name rather than this subclass's, which lines the
     * counts up with FinanceDocumentIndex. That name is a string literal, so it does not follow a
     * rename of the parent class.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public String getPaymentNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "paymentNumber");
        return super.getPaymentNumber();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "client");
        return super.getClient();
    }

    @Override
    public PaymentType getClientFopType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "clientFopType");
        return super.getClientFopType();
    }

    @Override
    public BigDecimal getTotalAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "totalAmount");
        return super.getTotalAmount();
    }

    @Override
    public BigDecimal getTotalVat() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "totalVat");
        return super.getTotalVat();
    }

    @Override
    public FinanceDocumentType getFinanceDocumentType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "financeDocumentType");
        return super.getFinanceDocumentType();
    }

    @Override
    public String getFinanceDocumentNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "financeDocumentNumber");
        return super.getFinanceDocumentNumber();
    }

    @Override
    public Date getFinanceDocumentDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "financeDocumentDate");
        return super.getFinanceDocumentDate();
    }

    /**
     * The key follows the getter name with the is prefix dropped and the next letter lowered, so
     * isPaid reports paid.
     */
    @Override
    public boolean isPaid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "paid");
        return super.isPaid();
    }

    @Override
    public String getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "travellersNames");
        return super.getTravellersNames();
    }

    @Override
    public String getRoute() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "route");
        return super.getRoute();
    }

    @Override
    public String getRegistrationId() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "registrationId");
        return super.getRegistrationId();
    }

    @Override
    public String getRemarks() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "remarks");
        return super.getRemarks();
    }

    /**
     * displayedRecordLocator and recordLocator are separate keys, so reading one never counts
     * toward the other.
     */
    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "agent");
        return super.getAgent();
    }

    /**
     * A call counts once, however many elements the returned list holds. The list is returned
     * exactly as super gives it, so iterating over it adds no further statistics.
     */
    @Override
    public List<String> getTicketNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "ticketNumbers");
        return super.getTicketNumbers();
    }

    /**
     * recordLocators, the list, and recordLocator, the single value near the top, are tallied
     * under different keys.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex", "recordLocators");
        return super.getRecordLocators();
    }
}
