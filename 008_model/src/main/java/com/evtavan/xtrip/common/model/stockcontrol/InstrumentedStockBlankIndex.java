/*
 * Subclass of StockBlankIndex whose getters each send the index id and the property name to
 * IndexUsageHandler.get().statRetrieving, then return the inherited value unchanged. The same
 * pattern covers the list getters and the boolean isReserved. Setters and construction are left to
 * the parent. A getter added to StockBlankIndex is counted only once it is overridden here with
 * its own property name.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * StockBlankIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedStockBlankIndex extends StockBlankIndex {

    private static final long serialVersionUID = 753798542929012271L;

    /**
     * The class name of StockBlankIndex rather than of this subclass, so statistics from the
     * instrumented index land under the plain index's id.
     */
    private static final String INDEX_ID = StockBlankIndex.class.getName();

    /**
     * Only forwards the uid. No statistics state is kept in the instance; the handler is looked up
     * on each read.
     */
    public InstrumentedStockBlankIndex(String uid) {
        super(uid);
    }

    @Override
    public String getNumber() {
        // Each property string is the getter name without its get or is prefix; getNumber, for
        // example, reports number. A typo here files the read under a different property.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public Date getOperationDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "operationDate");
        return super.getOperationDate();
    }

    @Override
    public Date getRegistrationDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registrationDate");
        return super.getRegistrationDate();
    }

    @Override
    public Date getVendorPaymentDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorPaymentDate");
        return super.getVendorPaymentDate();
    }

    @Override
    public DictionaryReference<BlankType> getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public UsageStatus getUsageStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "usageStatus");
        return super.getUsageStatus();
    }

    @Override
    public String getTicketNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "ticketNumber");
        return super.getTicketNumber();
    }

    @Override
    public StockBlankControlStatus getControlStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "controlStatus");
        return super.getControlStatus();
    }

    @Override
    public EntityReference<? extends BaseProfile> getSupplier() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }

    @Override
    public TariffType getTariffType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "tariffType");
        return super.getTariffType();
    }

    @Override
    public EntityReference<Organization> getOwner() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "owner");
        return super.getOwner();
    }

    @Override
    public EntityReference<Organization> getStockHolder() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "stockHolder");
        return super.getStockHolder();
    }

    @Override
    public EntityReference<? extends BaseProfile> getCurrentLocation() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "currentLocation");
        return super.getCurrentLocation();
    }

    @Override
    public EntityReference<? extends BaseProfile> getDestination() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "destination");
        return super.getDestination();
    }

    /**
     * Reports the full name reservationOrder, not a shortened one.
     */
    @Override
    public EntityReference<StockOrder> getReservationOrder() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "reservationOrder");
        return super.getReservationOrder();
    }

    @Override
    public String getProductUid() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "productUid");
        return super.getProductUid();
    }

    @Override
    public EntityReference<BookingFile> getBookingFile() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bookingFile");
        return super.getBookingFile();
    }

    @Override
    public boolean isReserved() {
        // isReserved reports reserved, dropping the is prefix.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "reserved");
        return super.isReserved();
    }

    @Override
    public List<EntityReference<? extends BaseProfile>> getLocations() {
        // Counted once per call; any work the caller later does on the returned list is not
        // counted.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "locations");
        return super.getLocations();
    }

    @Override
    public List<String> getOrders() {
        // Returns the parent's list as is, with no copy made here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "orders");
        return super.getOrders();
    }
}
