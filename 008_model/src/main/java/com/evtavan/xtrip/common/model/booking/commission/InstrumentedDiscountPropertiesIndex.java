/*
 * Records reads of DiscountPropertiesIndex values. Each overridden getter calls statRetrieving
 * with the base class's qualified name and the property name, then returns the superclass result.
 * Because that class name is a string literal, moving or renaming DiscountPropertiesIndex does not
 * change what is reported unless each literal is edited too. Values are neither cached nor altered
 * here.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

public class InstrumentedDiscountPropertiesIndex extends DiscountPropertiesIndex {

    private static final long serialVersionUID = -930953001848505744L;

    /**
     * Only the uid constructor exists, so every instrumented instance is created for a given uid.
     */
    public InstrumentedDiscountPropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public String getDisplayName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "displayName");
        return super.getDisplayName();
    }

    /**
     * Returns DiscountType rather than the FeeType used by the fee index; the reported property
     * string is still just "type".
     */
    @Override
    public DiscountType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "type");
        return super.getType();
    }

    @Override
    public CommissionCategoryReference getCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "category");
        return super.getCategory();
    }

    @Override
    public Operation getOperation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "operation");
        return super.getOperation();
    }

    @Override
    public RoundingMode getRoundingMode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "roundingMode");
        return super.getRoundingMode();
    }

    @Override
    public RoundingValue getRoundingValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "roundingValue");
        return super.getRoundingValue();
    }

    /**
     * Reported as "minimum", the name without the "is" prefix of isMinimum.
     */
    @Override
    public boolean isMinimum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "minimum");
        return super.isMinimum();
    }

    @Override
    public boolean isRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "rate");
        return super.isRate();
    }

    @Override
    public CalculationType getCalculationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "calculationType");
        return super.getCalculationType();
    }

    @Override
    public CalculationBasis getCalculationBasis() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "calculationBasis");
        return super.getCalculationBasis();
    }

    /**
     * The report happens before delegating, so the read is recorded even if the inherited getter
     * throws.
     */
    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndex", "disabled");
        return super.isDisabled();
    }
}
