/*
 * Counts reads of a delivery item by reporting the property name to the handler from
 * IndexUsageHandler.get(), then returning the parent's value unchanged. All twelve getters
 * declared in DeliveryItemIndex are overridden, one for each Property constant. Each reports under
 * the DeliveryItemIndex class name, so the key strings here must follow any rename of that enum or
 * its fields. Setters are inherited as they are and are not counted.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;

public class InstrumentedDeliveryItemIndex extends DeliveryItemIndex {

    private static final long serialVersionUID = -241010492732286754L;

    /**
     * Requires a uid, since this class does not offer the parent's no-argument constructor.
     */
    public InstrumentedDeliveryItemIndex(String uid) {
        super(uid);
    }

    @Override
    public DeliveryItemType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "type");
        return super.getType();
    }

    @Override
    public DeliveryStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "status");
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "name");
        return super.getName();
    }

    @Override
    public BigDecimal getCost() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "cost");
        return super.getCost();
    }

    /**
     * currency here is keyed under DeliveryItemIndex, so it is tallied apart from the currency of
     * a DeliveryIndex.
     */
    @Override
    public String getCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "currency");
        return super.getCurrency();
    }

    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "paymentType");
        return super.getPaymentType();
    }

    /**
     * rootEntityUid and nestedEntityUid are plain strings counted under separate keys.
     */
    @Override
    public String getRootEntityUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "rootEntityUid");
        return super.getRootEntityUid();
    }

    @Override
    public String getNestedEntityUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "nestedEntityUid");
        return super.getNestedEntityUid();
    }

    @Override
    public String getBookingFileNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "bookingFileNumber");
        return super.getBookingFileNumber();
    }

    /**
     * deliverySystemNumber and deliveryUid are reported under item-level keys, distinct from
     * systemNumber on DeliveryIndex.
     */
    @Override
    public String getDeliverySystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "deliverySystemNumber");
        return super.getDeliverySystemNumber();
    }

    @Override
    public String getDeliveryUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", "deliveryUid");
        return super.getDeliveryUid();
    }
}
