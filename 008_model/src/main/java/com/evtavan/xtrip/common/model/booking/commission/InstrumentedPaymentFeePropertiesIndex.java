/*
 * Counts reads of PaymentFeePropertiesIndex values. Each of the parent's nine getters is
 * overridden to call IndexUsageHandler.get().statRetrieving with the parent's qualified name and
 * the property name, then return super's value unchanged. The property names are the same as the
 * parent's Property enum constants. Writes through the inherited setters are not reported.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.List;

public class InstrumentedPaymentFeePropertiesIndex extends PaymentFeePropertiesIndex {

    private static final long serialVersionUID = 894224970967867794L;

    /**
     * Only the uid form is declared, so instances cannot be built without one.
     */
    public InstrumentedPaymentFeePropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "paymentType");
        return super.getPaymentType();
    }

    @Override
    public RoundingMode getRoundingMode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "roundingMode");
        return super.getRoundingMode();
    }

    @Override
    public RoundingValue getRoundingValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "roundingValue");
        return super.getRoundingValue();
    }

    @Override
    public String getDisplayName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "displayName");
        return super.getDisplayName();
    }

    @Override
    public boolean isRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "rate");
        return super.isRate();
    }

    @Override
    public PaymentFeeType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "type");
        return super.getType();
    }

    /**
     * Reports "basis" for getBasis, the field name, matching the Property constant basis.
     */
    @Override
    public PaymentFeeCalculationBasis getBasis() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "basis");
        return super.getBasis();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "disabled");
        return super.isDisabled();
    }

    /**
     * Returns the parent's live list after the report, so edits to it are not counted.
     */
    @Override
    public List<ReturnCase> getReturnCases() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex", "returnCases");
        return super.getReturnCases();
    }
}
