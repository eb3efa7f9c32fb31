/*
 * Holds a flat, serializable summary of fee settings for a FeeProperties entity, identified by the
 * uid handed to EntityIndex. Every field has a plain getter and setter with no checks, so any
 * value, including null, is accepted. The Property enum names each field as a constant, and
 * InstrumentedFeePropertiesIndex reports those same names as strings whenever a getter is read.
 * The three lists start empty rather than null.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import java.util.ArrayList;
import java.util.List;

public class FeePropertiesIndex extends EntityIndex<FeeProperties> {

    private static final long serialVersionUID = -1259487549708536501L;

    /**
     * Constants match the fields one for one and in declaration order. They also match the
     * property strings that the instrumented subclass reports, so a rename on one side does not
     * follow on the other.
     */
    public enum Property {
        category, roundingMode, roundingValue, displayName, rate, calculateFromDifference, type, operation, calculationBasis, calculationType, disabled, productTypes, returnCases, routeTypes
    }
    private CommissionCategoryReference category;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private String displayName;
    private boolean rate;
    private boolean calculateFromDifference;
    private FeeType type;
    private Operation operation;
    private CalculationBasis calculationBasis;
    private CalculationType calculationType;
    private boolean disabled;
    /**
     * Starts as an empty list, so a fresh index returns a list rather than null; setProductTypes
     * can still replace it with null.
     */
    private List<ProductType> productTypes = new ArrayList<>();
    private List<ReturnCase> returnCases = new ArrayList<>();
    private List<RouteType> routeTypes = new ArrayList<>();

    /**
     * This form does not pass a uid to EntityIndex; the instrumented subclasses only offer the uid
     * form.
     */
    public FeePropertiesIndex() {
    }

    public FeePropertiesIndex(String uid) {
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

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean value) {
        rate = value;
    }

    public boolean isCalculateFromDifference() {
        return calculateFromDifference;
    }

    public void setCalculateFromDifference(boolean value) {
        calculateFromDifference = value;
    }

    public FeeType getType() {
        return type;
    }

    public void setType(FeeType value) {
        type = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    public CalculationBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(CalculationBasis value) {
        calculationBasis = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this index directly.
     */
    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * index.
     */
    public void setProductTypes(List<ProductType> value) {
        productTypes = value;
    }

    public List<ReturnCase> getReturnCases() {
        return returnCases;
    }

    /**
     * Same reference semantics as setProductTypes: the given list, or null, is kept as is.
     */
    public void setReturnCases(List<ReturnCase> value) {
        returnCases = value;
    }

    public List<RouteType> getRouteTypes() {
        return routeTypes;
    }

    /**
     * Replaces the list reference; a list shared with another index stays shared.
     */
    public void setRouteTypes(List<RouteType> value) {
        routeTypes = value;
    }
}
