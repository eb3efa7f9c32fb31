/*
 * Overrides fifteen getters of FinanceDocumentRecordIndex so every read reports its property name
 * to IndexUsageHandler, keyed by the fully qualified FinanceDocumentRecordIndex name. Each then
 * returns exactly what the superclass returns. Callers get the same values as from the plain
 * index, while each getter call adds one usage report. Setters are inherited and unreported.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;

/**
 * FinanceDocumentRecordIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedFinanceDocumentRecordIndex extends FinanceDocumentRecordIndex {

    private static final long serialVersionUID = 6004925247556147239L;

    public InstrumentedFinanceDocumentRecordIndex(String uid) {
        // Forwards the uid unchanged; no extra fields.
        super(uid);
    }

    @Override
    public java.math.BigDecimal getTotalAmount() {
        // Reporting happens before delegation, so the read is recorded even if the superclass
        // getter throws or returns null.
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "totalAmount");
        return super.getTotalAmount();
    }

    @Override
    public java.math.BigDecimal getTotalVatAmount() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "totalVatAmount");
        // totalVatAmount is a separate key from totalAmount, so reading the VAT total does not
        // report a read of the total.
        return super.getTotalVatAmount();
    }

    @Override
    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getDocumentType() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "documentType");
        return super.getDocumentType();
    }

    @Override
    public java.lang.String getNumber() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "number");
        // The string must equal the getter name minus get with a lower-case first letter;
        // getNumber reports "number".
        return super.getNumber();
    }

    @Override
    public java.util.Date getDate() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Contract> getContract() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "contract");
        return super.getContract();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getCustomer() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "customer");
        return super.getCustomer();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "payer");
        return super.getPayer();
    }

    @Override
    public boolean isIncludedToDelivery() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "includedToDelivery");
        // For boolean is-getters the is prefix is dropped: isIncludedToDelivery reports
        // "includedToDelivery".
        return super.isIncludedToDelivery();
    }

    @Override
    public java.math.BigDecimal getTotalPayedAmount() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "totalPayedAmount");
        return super.getTotalPayedAmount();
    }

    @Override
    public boolean isPayed() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "payed");
        // isPayed reports "payed" while getTotalPayedAmount reports "totalPayedAmount", so the
        // flag and the amount are counted apart.
        return super.isPayed();
    }

    @Override
    public List<java.lang.String> getShipmentNumbers() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "shipmentNumbers");
        // Reported once per call. The list of numbers is passed back as is, so iterating it adds
        // no reports.
        return super.getShipmentNumbers();
    }

    @Override
    public List<EntityReference<Shipment>> getRelatedShipments() {
        IndexUsageHandler.get().statRetrieving(FinanceDocumentRecordIndex.class.getName(), "relatedShipments");
        // relatedShipments returns references rather than numbers and is reported under its own
        // key, distinct from shipmentNumbers.
        return super.getRelatedShipments();
    }
}
