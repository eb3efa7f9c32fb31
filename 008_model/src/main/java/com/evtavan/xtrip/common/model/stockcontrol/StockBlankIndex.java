/*
 * Search index for StockBlank. It is an EntityIndex built from a uid that carries a flat set of
 * searchable values plus two lists, locations and orders. The nested Property enum names the
 * twenty stored values with the same spelling and order as the fields. Nothing in this class fills
 * the values from a StockBlank; they arrive only through the setters. ticketNumber and locations
 * have no same-named field in StockBlank, and orders here are plain strings where StockBlank holds
 * order references.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of StockBlank.
 */
public class StockBlankIndex extends EntityIndex<StockBlank> {

    private static final long serialVersionUID = 1026651837331802945L;

    /**
     * Constants are lower-case so that name() equals the field and bean property name. For
     * example, Property.stockHolder.name() gives "stockHolder". Adding a field means adding a
     * constant here to keep the two lists in step.
     */
    public enum Property {
        number, operationDate, registrationDate, vendorPaymentDate, type, usageStatus, ticketNumber, controlStatus, supplier, tariffType, owner, stockHolder, currentLocation, destination, reservationOrder, productUid, bookingFile, reserved, locations, orders
    }

    private String number;
    private Date operationDate;
    private Date registrationDate;
    private Date vendorPaymentDate;
    private DictionaryReference<BlankType> type;
    private UsageStatus usageStatus;
    /**
     * StockBlank has no field of this name; the value is set only through setTicketNumber by
     * whoever builds the index.
     */
    private String ticketNumber;
    private StockBlankControlStatus controlStatus;
    /**
     * Typed with a wildcard, so any BaseProfile subtype reference can be stored, as in StockBlank.
     */
    private EntityReference<? extends BaseProfile> supplier;
    private TariffType tariffType;
    private EntityReference<Organization> owner;
    private EntityReference<Organization> stockHolder;
    private EntityReference<? extends BaseProfile> currentLocation;
    private EntityReference<? extends BaseProfile> destination;
    private EntityReference<StockOrder> reservationOrder;
    private String productUid;
    private EntityReference<BookingFile> bookingFile;
    /**
     * Primitive, so it defaults to false and can never be null in the index.
     */
    private boolean reserved;
    /**
     * Unlike the single currentLocation and destination fields, this holds any number of profile
     * references. It starts empty and is filled through getLocations.
     */
    private final List<EntityReference<? extends BaseProfile>> locations = new ArrayList<>();
    /**
     * Holds plain strings instead of EntityReference<StockOrder>, so the index keeps no type
     * information for these entries.
     */
    private final List<String> orders = new ArrayList<>();

    /**
     * Only a uid constructor exists here, so every index instance is created for a known entity
     * uid.
     */
    public StockBlankIndex(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date value) {
        registrationDate = value;
    }

    public Date getVendorPaymentDate() {
        return vendorPaymentDate;
    }

    public void setVendorPaymentDate(Date value) {
        vendorPaymentDate = value;
    }

    public DictionaryReference<BlankType> getType() {
        return type;
    }

    public void setType(DictionaryReference<BlankType> value) {
        type = value;
    }

    public UsageStatus getUsageStatus() {
        return usageStatus;
    }

    public void setUsageStatus(UsageStatus value) {
        usageStatus = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public StockBlankControlStatus getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(StockBlankControlStatus value) {
        controlStatus = value;
    }

    public EntityReference<? extends BaseProfile> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<? extends BaseProfile> value) {
        supplier = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public EntityReference<Organization> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<Organization> value) {
        owner = value;
    }

    public EntityReference<Organization> getStockHolder() {
        return stockHolder;
    }

    public void setStockHolder(EntityReference<Organization> value) {
        stockHolder = value;
    }

    public EntityReference<? extends BaseProfile> getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(EntityReference<? extends BaseProfile> value) {
        currentLocation = value;
    }

    public EntityReference<? extends BaseProfile> getDestination() {
        return destination;
    }

    public void setDestination(EntityReference<? extends BaseProfile> value) {
        destination = value;
    }

    public EntityReference<StockOrder> getReservationOrder() {
        return reservationOrder;
    }

    public void setReservationOrder(EntityReference<StockOrder> value) {
        reservationOrder = value;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean value) {
        reserved = value;
    }

    /**
     * Returns the final list itself, so callers fill the index by adding to it; the list reference
     * never changes.
     */
    public List<EntityReference<? extends BaseProfile>> getLocations() {
        return locations;
    }

    /**
     * Same live-list rule as getLocations: entries are added through this returned list.
     */
    public List<String> getOrders() {
        return orders;
    }
}
