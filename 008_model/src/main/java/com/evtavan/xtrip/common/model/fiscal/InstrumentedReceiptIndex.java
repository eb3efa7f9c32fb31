/*
 * Wraps ReceiptIndex so that each overridden getter first reports a read of its property to the
 * handler from IndexUsageHandler.get(), then returns the value from ReceiptIndex unchanged. The
 * report uses the ReceiptIndex class name, not this subclass's, together with a fixed property
 * name for each getter, so usage is reported under ReceiptIndex. Only the getters overridden here
 * are reported; setters and any other inherited members pass through without a report.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.kkt.atol.AtolSettings;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * ReceiptIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedReceiptIndex extends ReceiptIndex {

    private static final long serialVersionUID = -8145917628404156055L;

    /**
     * Passes the uid straight to ReceiptIndex; this class adds no state of its own.
     */
    public InstrumentedReceiptIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<AtolSettings> getAtolSettings() {
        // The report comes before the super call, so a read is reported even if the inherited
        // getter then throws.
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "atolSettings");
        return super.getAtolSettings();
    }

    @Override
    public String getFullNumber() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "fullNumber");
        return super.getFullNumber();
    }

    @Override
    public ReceiptServiceType getServiceType() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "serviceType");
        return super.getServiceType();
    }

    @Override
    public ReceiptStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public EntityReference<? extends BaseEntity> getOwner() {
        // The owner reference can point to any BaseEntity subtype, as in the inherited signature;
        // only the fact of the read is reported, not which type it holds.
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "owner");
        return super.getOwner();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "description");
        return super.getDescription();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public Date getUpdated() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "updated");
        return super.getUpdated();
    }

    @Override
    public BigDecimal getTotalSum() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "totalSum");
        return super.getTotalSum();
    }

    @Override
    public String getPaymentId() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "paymentId");
        return super.getPaymentId();
    }

    @Override
    public ReceiptType getType() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public List<ReceiptDataType> getDataTypes() {
        // For list properties, one report is made per call to the getter, however many elements
        // the caller then reads.
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "dataTypes");
        return super.getDataTypes();
    }

    @Override
    public List<String> getProductUids() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "productUids");
        return super.getProductUids();
    }

    @Override
    public List<String> getProductNumbers() {
        IndexUsageHandler.get().statRetrieving(ReceiptIndex.class.getName(), "productNumbers");
        return super.getProductNumbers();
    }
}
