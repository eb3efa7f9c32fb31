/*
 * Wraps the listed getters of CommissionPropertiesIndex so that each read is first reported to
 * IndexUsageHandler and then returns the inherited value unchanged. Every report names the base
 * class CommissionPropertiesIndex, not this subclass, together with the property name, so usage is
 * counted against the plain index type. No setter is overridden, so writes go straight to the
 * parent without any report. Only a uid constructor is declared.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.List;

public class InstrumentedCommissionPropertiesIndex extends CommissionPropertiesIndex {

    private static final long serialVersionUID = 984320380075434700L;

    public InstrumentedCommissionPropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public CommissionCategoryReference getCategory() {
        // IndexUsageHandler.get() is called on each read rather than held in a field, so whatever
        // handler it returns at that moment gets the report.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "category");
        return super.getCategory();
    }

    @Override
    public RoundingMode getRoundingMode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "roundingMode");
        return super.getRoundingMode();
    }

    @Override
    public RoundingValue getRoundingValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "roundingValue");
        return super.getRoundingValue();
    }

    @Override
    public String getDisplayName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "displayName");
        return super.getDisplayName();
    }

    /**
     * The property string is "minimum", the bare name without the "is" prefix, in the same way as
     * "rate" and "dontReturn".
     */
    @Override
    public boolean isMinimum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "minimum");
        return super.isMinimum();
    }

    @Override
    public boolean isRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "rate");
        return super.isRate();
    }

    @Override
    public boolean isDontReturn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "dontReturn");
        return super.isDontReturn();
    }

    @Override
    public CalculationBasis getCalculationBasis() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "calculationBasis");
        return super.getCalculationBasis();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "disabled");
        return super.isDisabled();
    }

    @Override
    public List<ProductType> getProductTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndex", "productTypes");
        return super.getProductTypes();
    }
}
