/*
 * Instruments the penalty properties index. Each of its seven overridden getters reports the read
 * to IndexUsageHandler under PenaltyPropertiesIndex's class name and a property key, then returns
 * the base value. Returned values such as the rounding mode or calculation type pass through
 * untouched, so behaviour matches the plain index apart from the reporting.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.gds.model.dict.PenaltyCategory;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * PenaltyPropertiesIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedPenaltyPropertiesIndex extends PenaltyPropertiesIndex {

    private static final long serialVersionUID = 808301165817396730L;

    public InstrumentedPenaltyPropertiesIndex(String uid) {
        super(uid);
    }

    @Override
    public DictionaryReference<PenaltyCategory> getCategory() {
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "category");
        return super.getCategory();
    }

    @Override
    public boolean isRate() {
        // isRate is counted under rate, without the is prefix.
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "rate");
        return super.isRate();
    }

    @Override
    public RoundingMode getRoundingMode() {
        // roundingMode and roundingValue are counted under separate keys, even though both concern
        // rounding.
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "roundingMode");
        return super.getRoundingMode();
    }

    @Override
    public RoundingValue getRoundingValue() {
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "roundingValue");
        return super.getRoundingValue();
    }

    @Override
    public String getDisplayName() {
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "displayName");
        return super.getDisplayName();
    }

    @Override
    public PenaltyBasis getCalculationBasis() {
        // The key calculationBasis follows the getter name, not the PenaltyBasis type it returns.
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "calculationBasis");
        return super.getCalculationBasis();
    }

    @Override
    public CalculationType getCalculationType() {
        IndexUsageHandler.get().statRetrieving(PenaltyPropertiesIndex.class.getName(), "calculationType");
        return super.getCalculationType();
    }
}
