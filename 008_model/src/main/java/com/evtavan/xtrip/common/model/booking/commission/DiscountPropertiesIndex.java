/*
 * Flat index entry for DiscountProperties that holds eleven summary fields, including a category
 * reference, the rounding settings and several flags, each with a getter and setter. The Property
 * enum names these eleven fields one for one, and the class itself has no XML or copy logic.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;

public class DiscountPropertiesIndex extends EntityIndex<DiscountProperties> {

    private static final long serialVersionUID = -1976975826215514590L;

    /**
     * Each constant matches a field name below exactly: eleven constants for eleven fields.
     */
    public enum Property {
        displayName, type, category, operation, roundingMode, roundingValue, minimum, rate, calculationType, calculationBasis, disabled
    }
    private String displayName;
    private DiscountType type;
    private CommissionCategoryReference category;
    private Operation operation;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    /**
     * Both flags start false in a new entry.
     */
    private boolean minimum;
    private boolean rate;
    private CalculationType calculationType;
    private CalculationBasis calculationBasis;
    /**
     * Primitive here, while DiscountProperties keeps a nullable Boolean; a caller filling this
     * from a null value must choose true or false itself, since unboxing null throws
     * NullPointerException.
     */
    private boolean disabled;

    /**
     * Leaves every field at its default: null objects and false flags.
     */
    public DiscountPropertiesIndex() {
    }

    /**
     * Hands uid to the EntityIndex constructor; all other fields start at their defaults.
     */
    public DiscountPropertiesIndex(String uid) {
        super(uid);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public DiscountType getType() {
        return type;
    }

    public void setType(DiscountType value) {
        type = value;
    }

    public CommissionCategoryReference getCategory() {
        return category;
    }

    public void setCategory(CommissionCategoryReference value) {
        category = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode value) {
        roundingMode = value;
    }

    public RoundingValue getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(RoundingValue value) {
        roundingValue = value;
    }

    public boolean isMinimum() {
        return minimum;
    }

    public void setMinimum(boolean value) {
        minimum = value;
    }

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean value) {
        rate = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    public CalculationBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(CalculationBasis value) {
        calculationBasis = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }
}
