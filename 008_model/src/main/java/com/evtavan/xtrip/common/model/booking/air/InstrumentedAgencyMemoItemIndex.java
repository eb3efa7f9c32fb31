/*
 * Subclass of AgencyMemoItemIndex whose getters each report a read to
 * IndexUsageHandler.get().statRetrieving under the base class name and the field's property name,
 * then return the parent's value. Setters and storage are inherited unchanged.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.List;

public class InstrumentedAgencyMemoItemIndex extends AgencyMemoItemIndex {

    private static final long serialVersionUID = -522802027465871394L;

    public InstrumentedAgencyMemoItemIndex(String uid) {
        super(uid);
    }

    @Override
    public String getMemoSystemNumber() {
        // The class name string names AgencyMemoItemIndex rather than this subclass, so usage is
        // recorded against the plain index.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "memoSystemNumber");
        return super.getMemoSystemNumber();
    }

    @Override
    public AgencyMemoType getMemoType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "memoType");
        return super.getMemoType();
    }

    @Override
    public AgencyMemoItemType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "type");
        return super.getType();
    }

    @Override
    public BigDecimal getEquivalentAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "equivalentAmount");
        return super.getEquivalentAmount();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "description");
        return super.getDescription();
    }

    @Override
    public List<String> getRelatedProductNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex", "relatedProductNumbers");
        // Counted once per call to the getter; later changes made through the returned live list
        // are not seen by the handler.
        return super.getRelatedProductNumbers();
    }
}
