/*
 * Models one stock blank entity. It holds the blank's number and type, operation, vendor payment
 * and registration dates, and the product it was used for. It also holds usage and control
 * statuses, plus references to booking file, supplier, owner, stock holder, current location,
 * destination and reserving order. Four lists (orders, order log items, control messages and
 * product log items) are final and created empty, and their getters return the live lists for
 * callers to change in place. toXML writes every field after the BaseEntity part, and fromXML
 * reads them back under the same names, clearing each list before refilling it. copyFrom hands the
 * whole copy to XCloneModelHelper.copy.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Stock blank: a ticket form kept by a stock holder.
 */
public class StockBlank extends BaseEntity {

    private static final long serialVersionUID = 200207082233148617L;

    /**
     * Kept as a string, so the number is compared and stored as text, not as a numeric value.
     */
    private String number;
    private DictionaryReference<BlankType> type;
    private Date operationDate;
    private Date vendorPaymentDate;
    private Date registrationDate;
    private String productNumber;
    private String productUid;
    private String validatorCode;
    private UsageStatus usageStatus;
    /**
     * Control status and usage status are separate fields; setting one never changes the other.
     */
    private StockBlankControlStatus controlStatus;
    private TariffType tariffType;
    private EntityReference<BookingFile> bookingFile;
    private EntityReference<? extends BaseProfile> supplier;
    private EntityReference<Organization> owner;
    private EntityReference<Organization> stockHolder;
    /**
     * Any BaseProfile subtype can be referenced here, so a location is not limited to an
     * organization, unlike owner and stockHolder.
     */
    private EntityReference<? extends BaseProfile> currentLocation;
    private EntityReference<? extends BaseProfile> destination;
    /**
     * Stored apart from the reserved flag below. Setting either one leaves the other unchanged, so
     * callers keep them in step themselves.
     */
    private EntityReference<StockOrder> reservationOrder;
    private boolean reserved;
    /**
     * The four lists are final and never replaced. Callers change them through the getters, and
     * fromXML clears and refills them instead of assigning new lists.
     */
    private final List<EntityReference<StockOrder>> orders = new ArrayList<>();
    private final List<BlankOrderLogItem> orderLogItems = new ArrayList<>();
    private final List<Message> controlMessages = new ArrayList<>();
    private final List<BlankProductLogItem> productLogItems = new ArrayList<>();

    public StockBlank() {
        super();
    }

    public StockBlank(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public DictionaryReference<BlankType> getType() {
        return type;
    }

    public void setType(DictionaryReference<BlankType> value) {
        type = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public Date getVendorPaymentDate() {
        return vendorPaymentDate;
    }

    public void setVendorPaymentDate(Date value) {
        vendorPaymentDate = value;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date value) {
        registrationDate = value;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String value) {
        productNumber = value;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public UsageStatus getUsageStatus() {
        return usageStatus;
    }

    public void setUsageStatus(UsageStatus value) {
        usageStatus = value;
    }

    public StockBlankControlStatus getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(StockBlankControlStatus value) {
        controlStatus = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    /**
     * The caller picks T at the call site. The cast is unchecked and erased at runtime, so a T
     * that does not match the stored reference is not detected here. It surfaces only where a
     * value of type T is later used.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseProfile> EntityReference<T> getSupplier() {
        return (EntityReference<T>) supplier;
    }

    /**
     * Accepts a reference to any BaseProfile subtype; getSupplier then lets the caller view it
     * under a chosen subtype.
     */
    public void setSupplier(EntityReference<? extends BaseProfile> value) {
        supplier = value;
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

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean value) {
        reserved = value;
    }

    /**
     * Returns the field itself, not a copy, so additions made through it persist on this blank and
     * are written by toXML.
     */
    public List<EntityReference<StockOrder>> getOrders() {
        return orders;
    }

    public List<BlankOrderLogItem> getOrderLogItems() {
        return orderLogItems;
    }

    public List<BlankProductLogItem> getProductLogItems() {
        return productLogItems;
    }

    public List<Message> getControlMessages() {
        return controlMessages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // BaseEntity data is written first; fromXML mirrors this by calling super.fromXML before
        // reading the blank's own fields.
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "vendorPaymentDate", vendorPaymentDate);
        XHelper.writeObject(elm, "registrationDate", registrationDate);
        XHelper.writeObject(elm, "productNumber", productNumber);
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "validatorCode", validatorCode);
        // The three enum fields (usageStatus, controlStatus, tariffType) go through writeObject
        // here and are read back with readObject, so both sides use the same helper pair.
        XHelper.writeObject(elm, "usageStatus", usageStatus);
        XHelper.writeObject(elm, "controlStatus", controlStatus);
        XHelper.writeObject(elm, "tariffType", tariffType);
        XHelper.writeObject(elm, "bookingFile", bookingFile);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "owner", owner);
        XHelper.writeObject(elm, "stockHolder", stockHolder);
        XHelper.writeObject(elm, "currentLocation", currentLocation);
        XHelper.writeObject(elm, "destination", destination);
        XHelper.writeObject(elm, "reservationOrder", reservationOrder);
        // The primitive flag uses writeBoolean; fromXML reads it with a default of false, so a
        // missing element means not reserved.
        XHelper.writeBoolean(elm, "reserved", reserved);
        // Collections are written after all single-valued fields, in the same order that fromXML
        // restores them.
        XHelper.writeCollection(elm, "orders", orders);
        XHelper.writeCollection(elm, "orderLogItems", orderLogItems);
        XHelper.writeCollection(elm, "controlMessages", controlMessages);
        XHelper.writeCollection(elm, "productLogItems", productLogItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        type = XHelper.readObject(elm, "type");
        operationDate = XHelper.readObject(elm, "operationDate");
        vendorPaymentDate = XHelper.readObject(elm, "vendorPaymentDate");
        registrationDate = XHelper.readObject(elm, "registrationDate");
        productNumber = XHelper.readObject(elm, "productNumber");
        productUid = XHelper.readObject(elm, "productUid");
        validatorCode = XHelper.readObject(elm, "validatorCode");
        usageStatus = XHelper.readObject(elm, "usageStatus");
        controlStatus = XHelper.readObject(elm, "controlStatus");
        tariffType = XHelper.readObject(elm, "tariffType");
        bookingFile = XHelper.readObject(elm, "bookingFile");
        supplier = XHelper.readObject(elm, "supplier");
        owner = XHelper.readObject(elm, "owner");
        stockHolder = XHelper.readObject(elm, "stockHolder");
        currentLocation = XHelper.readObject(elm, "currentLocation");
        destination = XHelper.readObject(elm, "destination");
        reservationOrder = XHelper.readObject(elm, "reservationOrder");
        reserved = XHelper.readBoolean(elm, "reserved", false);
        // Clearing first is needed because the list is final and may already hold entries. Without
        // it, reading into a used object would append the stored entries after the old ones.
        orders.clear();
        orders.addAll(XHelper.<EntityReference<StockOrder>>readCollection(elm, "orders"));
        orderLogItems.clear();
        orderLogItems.addAll(XHelper.<BlankOrderLogItem>readCollection(elm, "orderLogItems"));
        controlMessages.clear();
        controlMessages.addAll(XHelper.<Message>readCollection(elm, "controlMessages"));
        productLogItems.clear();
        // The result is checked for null before adding. ArrayList.addAll throws
        // NullPointerException on a null argument, so a missing collection leaves the list empty
        // instead.
        List<BlankProductLogItem> productLogItemsValue = XHelper.readCollection(elm, "productLogItems");
        if (productLogItemsValue != null) {
            productLogItems.addAll(productLogItemsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Passes the source, this target, the newUids flag and the uids map through unchanged. No
        // field is copied by hand here, and super.copyFrom is not called.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
