/*
 * Holds the searchable projection of a Receipt under the uid passed to the constructor: atol
 * settings, full number, service type, status, owner, description, dates, total sum, payment id,
 * receipt type, and lists of data types, product uids and product numbers. The Property enum names
 * these values, and each constant matches the field of the same name. The class only stores values
 * and computes none of them, so each field holds just what a caller set.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.kkt.atol.AtolSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Receipt.
 */
public class ReceiptIndex extends EntityIndex<Receipt> {

    private static final long serialVersionUID = -166553756467902621L;

    /**
     * Constant names equal the field names exactly. Adding a searchable field without a matching
     * constant, or renaming one side only, breaks that one-to-one pairing.
     */
    public enum Property {
        atolSettings, fullNumber, serviceType, status, owner, description, created, updated, totalSum, paymentId, type, dataTypes, productUids, productNumbers
    }

    /**
     * atolSettings and totalSum have no field in Receipt, and type lives only inside ReceiptData.
     * The index carries these values on its own.
     */
    private EntityReference<AtolSettings> atolSettings;
    private String fullNumber;
    private ReceiptServiceType serviceType;
    private ReceiptStatus status;
    private EntityReference<? extends BaseEntity> owner;
    private String description;
    private Date created;
    private Date updated;
    private BigDecimal totalSum;
    private String paymentId;
    private ReceiptType type;
    /**
     * These are final lists without setters: a new index starts with all three empty, and callers
     * fill them through the getters.
     */
    private final List<ReceiptDataType> dataTypes = new ArrayList<>();
    private final List<String> productUids = new ArrayList<>();
    private final List<String> productNumbers = new ArrayList<>();

    public ReceiptIndex(String uid) {
        super(uid);
    }

    public EntityReference<AtolSettings> getAtolSettings() {
        return atolSettings;
    }

    public void setAtolSettings(EntityReference<AtolSettings> atolSettings) {
        this.atolSettings = atolSettings;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }

    public ReceiptServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ReceiptServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }

    public EntityReference<? extends BaseEntity> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<? extends BaseEntity> owner) {
        this.owner = owner;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public BigDecimal getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(BigDecimal totalSum) {
        this.totalSum = totalSum;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public ReceiptType getType() {
        return type;
    }

    public void setType(ReceiptType type) {
        this.type = type;
    }

    public List<ReceiptDataType> getDataTypes() {
        return dataTypes;
    }

    public List<String> getProductUids() {
        return productUids;
    }

    public List<String> getProductNumbers() {
        return productNumbers;
    }
}
