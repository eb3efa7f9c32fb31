/*
 * Extends the transaction row with a DimensionType for each of its three inherited dimension
 * values, each null until set.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.finance.DimensionType;

/**
 * A transaction of a booking file as the desktop client lists it, with the types of its
 * dimensions.
 */
public class TransactionDataForBookingFile extends TransactionData {

    /**
     * A separate serialVersionUID from the parent's; changing this one makes earlier serialized
     * instances of this class fail with InvalidClassException.
     */
    private static final long serialVersionUID = 863384988993931814L;

    /**
     * dimensionType1 goes with dimensionValue1, and the same holds for 2 and 3.
     */
    private DimensionType dimensionType1;
    private DimensionType dimensionType2;
    private DimensionType dimensionType3;

    public DimensionType getDimensionType1() {
        return dimensionType1;
    }

    public void setDimensionType1(DimensionType value) {
        dimensionType1 = value;
    }

    public DimensionType getDimensionType2() {
        return dimensionType2;
    }

    public void setDimensionType2(DimensionType value) {
        dimensionType2 = value;
    }

    public DimensionType getDimensionType3() {
        return dimensionType3;
    }

    public void setDimensionType3(DimensionType value) {
        dimensionType3 = value;
    }
}
