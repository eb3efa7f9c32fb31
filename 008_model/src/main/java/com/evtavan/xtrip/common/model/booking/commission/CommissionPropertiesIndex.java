/*
 * Flat index entry for CommissionProperties that holds a category reference plus a few of its
 * settings, each with a getter and setter, and a Property enum naming those same fields. Unlike
 * CommissionProperties, it has no XML or copy logic, and its product type list can be swapped out
 * through a setter.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import java.util.ArrayList;
import java.util.List;

public class CommissionPropertiesIndex extends EntityIndex<CommissionProperties> {

    private static final long serialVersionUID = -252828415186070643L;

    /**
     * Has one constant per field of this class, ten in all, each spelled exactly like its field.
     */
    public enum Property {
        category, roundingMode, roundingValue, displayName, minimum, rate, dontReturn, calculationBasis, disabled, productTypes
    }
    private CommissionCategoryReference category;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private String displayName;
    private boolean minimum;
    private boolean rate;
    private boolean dontReturn;
    private CalculationBasis calculationBasis;
    private boolean disabled;
    /**
     * Not final: setProductTypes replaces the reference, so getProductTypes returns whatever list
     * was set last, including null if null was passed.
     */
    private List<ProductType> productTypes = new ArrayList<>();

    /**
     * Leaves every field at its default: null references, false flags and an empty product type
     * list.
     */
    public CommissionPropertiesIndex() {
    }

    /**
     * Hands uid to the EntityIndex constructor; all other fields still start at their defaults.
     */
    public CommissionPropertiesIndex(String uid) {
        super(uid);
    }

    public CommissionCategoryReference getCategory() {
        return category;
    }

    public void setCategory(CommissionCategoryReference value) {
        category = value;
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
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

    public boolean isDontReturn() {
        return dontReturn;
    }

    public void setDontReturn(boolean value) {
        dontReturn = value;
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

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<ProductType> value) {
        productTypes = value;
    }
}
