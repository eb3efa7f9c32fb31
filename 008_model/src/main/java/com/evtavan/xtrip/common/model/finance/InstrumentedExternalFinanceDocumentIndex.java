/*
 * Overrides eleven getters of ExternalFinanceDocumentIndex. Each first calls
 * IndexUsageHandler.get().statRetrieving with the base index's fully qualified class name and a
 * property name, then returns the superclass value unchanged. Because the base name is used, reads
 * through this subclass are filed under ExternalFinanceDocumentIndex. Nothing is cached and
 * setters are not wrapped, so each getter call is one report and writes make none.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;

/**
 * ExternalFinanceDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedExternalFinanceDocumentIndex extends ExternalFinanceDocumentIndex {

    private static final long serialVersionUID = -7963185446381616105L;

    public InstrumentedExternalFinanceDocumentIndex(String uid) {
        // Forwards the uid; no other state is added.
        super(uid);
    }

    @Override
    public BigDecimal getTotalAmount() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "totalAmount");
        return super.getTotalAmount();
    }

    @Override
    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getDocumentType() {
        // The return type is the booking package's FinanceDocumentType, matching the superclass
        // getter this overrides.
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "documentType");
        return super.getDocumentType();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public java.util.Date getDate() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getAgent() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Contract> getContract() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "contract");
        return super.getContract();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getSupplier() {
        // supplier, customer and payer are reported under separate names even when they refer to
        // the same profile, so each is counted on its own.
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getCustomer() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "customer");
        return super.getCustomer();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "payer");
        // payer keeps the wildcard return type of the superclass, so it may be any BaseProfile
        // reference; the report is the same either way.
        return super.getPayer();
    }

    @Override
    public EntityReference<com.evtavan.xtrip.common.model.booking.BookingFile> getBookingFile() {
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "bookingFile");
        return super.getBookingFile();
    }

    @Override
    public String getBookingFileNumber() {
        // bookingFileNumber is a separate key from bookingFile: reading the number alone does not
        // report a read of the reference.
        IndexUsageHandler.get().statRetrieving(ExternalFinanceDocumentIndex.class.getName(), "bookingFileNumber");
        return super.getBookingFileNumber();
    }
}
