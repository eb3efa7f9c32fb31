/*
 * Models a stock order entity. It holds a number split into number, prefix and suffix, creation
 * and registration dates, a type and a status, and the stock holder organization. It also holds
 * sender, receiver and supplier profile references, plus two owned lists: references to related
 * orders and the OrderItem lines. It implements CompositeNumber, and the three number parts are
 * stored as separate strings that this class never joins. toXML and fromXML persist the fields
 * under fixed names after the BaseEntity part, fromXML clearing each final list before refilling
 * it. copyFrom delegates to XCloneModelHelper.copy.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Order moving stock blanks between their holders.
 */
public class StockOrder extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = 656709922992918587L;

    /**
     * The number, prefix and suffix are independent strings. Each is read and written on its own,
     * and any combined form is built outside this class.
     */
    private String number;
    private String numberPrefix;
    private String numberSuffix;
    private Date created;
    private Date registrationDate;
    /**
     * Type and status are separate enums with no rule here linking them. StockOrderType is VENDOR
     * or TRANSFER, and StockOrderStatus is NEW or REGISTERED.
     */
    private StockOrderType type;
    private StockOrderStatus status;
    private EntityReference<Organization> stockHolder;
    /**
     * Sender, receiver and supplier accept any BaseProfile subtype; only stockHolder is fixed to
     * Organization.
     */
    private EntityReference<? extends BaseProfile> sender;
    private EntityReference<? extends BaseProfile> receiver;
    private EntityReference<? extends BaseProfile> supplier;
    /**
     * Entries are added through getRelatedOrders with no checks here, so duplicates or a reference
     * to this same order are kept as given.
     */
    private final List<EntityReference<StockOrder>> relatedOrders = new ArrayList<>();
    /**
     * Each OrderItem carries its own blank count and owner; the order stores no total, so a total
     * has to be summed from the items.
     */
    private final List<OrderItem> items = new ArrayList<>();

    public StockOrder() {
        super();
    }

    public StockOrder(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    public String getNumberSuffix() {
        return numberSuffix;
    }

    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date value) {
        registrationDate = value;
    }

    public StockOrderType getType() {
        return type;
    }

    public void setType(StockOrderType value) {
        type = value;
    }

    public StockOrderStatus getStatus() {
        return status;
    }

    public void setStatus(StockOrderStatus value) {
        status = value;
    }

    public EntityReference<Organization> getStockHolder() {
        return stockHolder;
    }

    public void setStockHolder(EntityReference<Organization> value) {
        stockHolder = value;
    }

    public EntityReference<? extends BaseProfile> getSender() {
        return sender;
    }

    public void setSender(EntityReference<? extends BaseProfile> value) {
        sender = value;
    }

    public EntityReference<? extends BaseProfile> getReceiver() {
        return receiver;
    }

    public void setReceiver(EntityReference<? extends BaseProfile> value) {
        receiver = value;
    }

    public EntityReference<? extends BaseProfile> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<? extends BaseProfile> value) {
        supplier = value;
    }

    public List<EntityReference<StockOrder>> getRelatedOrders() {
        return relatedOrders;
    }

    /**
     * Returns the live list, so items added through it belong to this order and are written by
     * toXML.
     */
    public List<OrderItem> getItems() {
        return items;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // BaseEntity data is written before the order's own fields, matching the read order in
        // fromXML.
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "numberPrefix", numberPrefix);
        XHelper.writeObject(elm, "numberSuffix", numberSuffix);
        XHelper.writeObject(elm, "created", created);
        XHelper.writeObject(elm, "registrationDate", registrationDate);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "stockHolder", stockHolder);
        XHelper.writeObject(elm, "sender", sender);
        XHelper.writeObject(elm, "receiver", receiver);
        XHelper.writeObject(elm, "supplier", supplier);
        // Lists are written after every single-valued field, related orders before items.
        XHelper.writeCollection(elm, "relatedOrders", relatedOrders);
        XHelper.writeCollection(elm, "items", items);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        numberPrefix = XHelper.readObject(elm, "numberPrefix");
        numberSuffix = XHelper.readObject(elm, "numberSuffix");
        created = XHelper.readObject(elm, "created");
        registrationDate = XHelper.readObject(elm, "registrationDate");
        type = XHelper.readObject(elm, "type");
        status = XHelper.readObject(elm, "status");
        stockHolder = XHelper.readObject(elm, "stockHolder");
        sender = XHelper.readObject(elm, "sender");
        receiver = XHelper.readObject(elm, "receiver");
        supplier = XHelper.readObject(elm, "supplier");
        // The lists are final, so they are emptied and refilled. Skipping the clear would append
        // stored entries to any already present.
        relatedOrders.clear();
        relatedOrders.addAll(XHelper.<EntityReference<StockOrder>>readCollection(elm, "relatedOrders"));
        items.clear();
        items.addAll(XHelper.<OrderItem>readCollection(elm, "items"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Passes the source, this target, the newUids flag and the uids map through unchanged; no
        // field is copied by hand and super.copyFrom is not called.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
