/*
 * Carries the searchable fields of a PenaltyProperties entity, keyed by the uid given to the
 * constructor. Seven of that entity's fields appear here; target and financeCode do not. Values
 * pass through plain getters and setters with no checks.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.gds.model.dict.PenaltyCategory;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Search index of PenaltyProperties.
 */
public class PenaltyPropertiesIndex extends EntityIndex<PenaltyProperties> {

    private static final long serialVersionUID = 3175887309531204578L;

    /**
     * Seven constants, each spelled like one field here, so a renamed field needs its constant
     * renamed too.
     */
    public enum Property {
        category, rate, roundingMode, roundingValue, displayName, calculationBasis, calculationType
    }

    private DictionaryReference<PenaltyCategory> category;
    /**
     * Primitive, so an index built without a call to setRate reports false.
     */
    private boolean rate;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private String displayName;
    private PenaltyBasis calculationBasis;
    private CalculationType calculationType;

    /**
     * The uid is passed to EntityIndex; rate starts false and the other fields start null.
     */
    public PenaltyPropertiesIndex(String uid) {
        super(uid);
    }

    public DictionaryReference<PenaltyCategory> getCategory() {
        return category;
    }

    public void setCategory(DictionaryReference<PenaltyCategory> category) {
        this.category = category;
    }

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean rate) {
        this.rate = rate;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public RoundingValue getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(RoundingValue roundingValue) {
        this.roundingValue = roundingValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public PenaltyBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(PenaltyBasis calculationBasis) {
        this.calculationBasis = calculationBasis;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType calculationType) {
        this.calculationType = calculationType;
    }
}
