/*
 * Records every read of a FeePropertiesIndex value. All fourteen getters of the parent are
 * overridden, and each reports the base class name and the property to IndexUsageHandler before
 * returning super's value. The property strings match the parent's Property enum constants one for
 * one, so usage data can be tied back to those constants. Setters are inherited untouched, so
 * writes are not recorded.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.List;

public class InstrumentedFeePropertiesIndex extends FeePropertiesIndex {

    private static final long serialVersionUID = 591880039438670824L;

    /**
     * Passes the uid through to FeePropertiesIndex; no other constructor is declared, so creating
     * one always needs a uid.
     */
    public InstrumentedFeePropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public CommissionCategoryReference getCategory() {
        // The reported class name is FeePropertiesIndex, not this subclass, so the reports are
        // grouped under the plain index type.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "category");
        return super.getCategory();
    }

    @Override
    public RoundingMode getRoundingMode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "roundingMode");
        return super.getRoundingMode();
    }

    @Override
    public RoundingValue getRoundingValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "roundingValue");
        return super.getRoundingValue();
    }

    @Override
    public String getDisplayName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "displayName");
        return super.getDisplayName();
    }

    @Override
    public boolean isRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "rate");
        return super.isRate();
    }

    /**
     * Boolean getters report the property name without the "is" prefix, as with
     * "calculateFromDifference" here.
     */
    @Override
    public boolean isCalculateFromDifference() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "calculateFromDifference");
        return super.isCalculateFromDifference();
    }

    /**
     * Reports "type" and returns FeeType, the same value the parent's getType holds.
     */
    @Override
    public FeeType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "type");
        return super.getType();
    }

    @Override
    public Operation getOperation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "operation");
        return super.getOperation();
    }

    @Override
    public CalculationBasis getCalculationBasis() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "calculationBasis");
        return super.getCalculationBasis();
    }

    @Override
    public CalculationType getCalculationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "calculationType");
        return super.getCalculationType();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "disabled");
        return super.isDisabled();
    }

    /**
     * Each of the three list getters reports once per call. Changes made later to the returned
     * list go unreported, because it is the parent's live list.
     */
    @Override
    public List<ProductType> getProductTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "productTypes");
        return super.getProductTypes();
    }

    @Override
    public List<ReturnCase> getReturnCases() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "returnCases");
        return super.getReturnCases();
    }

    @Override
    public List<RouteType> getRouteTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex", "routeTypes");
        return super.getRouteTypes();
    }
}
