/*
 * Search index for StockOrder: an EntityIndex built from a uid that holds flat searchable values.
 * fullNumber is kept as a single string, while StockOrder stores its number, prefix and suffix
 * apart. blanksCount and owners have no same-named field in StockOrder, and related orders are
 * plain strings rather than references. Values arrive only through the setters and the live lists.
 * InstrumentedStockOrderIndex overrides every getter to report reads, so a new property also needs
 * an override there to be counted.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of StockOrder.
 */
public class StockOrderIndex extends EntityIndex<StockOrder> {

    private static final long serialVersionUID = 1011790623290328803L;

    /**
     * Constant names equal the field names and the literals InstrumentedStockOrderIndex reports.
     * For example, Property.blanksCount.name() gives "blanksCount".
     */
    public enum Property {
        fullNumber, created, status, type, stockHolder, sender, receiver, supplier, blanksCount, relatedOrders, owners
    }

    /**
     * Stored as a single string; this class does not build it from the order's separate number
     * parts.
     */
    private String fullNumber;
    private Date created;
    private StockOrderStatus status;
    private StockOrderType type;
    private EntityReference<Organization> stockHolder;
    private EntityReference<? extends BaseProfile> sender;
    private EntityReference<? extends BaseProfile> receiver;
    private EntityReference<? extends BaseProfile> supplier;
    /**
     * Primitive, so it starts at 0 and can never be null; a value set here is not checked against
     * any order items.
     */
    private int blanksCount;
    /**
     * Both lists are final and start empty; callers fill them through the getters.
     */
    private final List<String> relatedOrders = new ArrayList<>();
    private final List<String> owners = new ArrayList<>();

    /**
     * Only a uid constructor exists; InstrumentedStockOrderIndex calls it with the same uid.
     */
    public StockOrderIndex(String uid) {
        super(uid);
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String value) {
        fullNumber = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public StockOrderStatus getStatus() {
        return status;
    }

    public void setStatus(StockOrderStatus value) {
        status = value;
    }

    public StockOrderType getType() {
        return type;
    }

    public void setType(StockOrderType value) {
        type = value;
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

    public int getBlanksCount() {
        return blanksCount;
    }

    public void setBlanksCount(int value) {
        blanksCount = value;
    }

    public List<String> getRelatedOrders() {
        return relatedOrders;
    }

    /**
     * Returns the list itself; entries added through it stay on this index.
     */
    public List<String> getOwners() {
        return owners;
    }
}
