/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a piece-based bag allowance from a TandC message: an overall piece count plus a list of
 * measurement groups, each with its own count, weight limits (value and unit through
 * BagAllowanceWeightType.MaximumWeight) and size limits (maxValue through
 * BagAllowanceDimensionType.Dimensions). Readers go from getPieceMeasurementList into each group's
 * weight and dimension lists. The class has only getters, so its values come from whatever fills
 * the fields when a message is read.
 */
public class BagAllowancePieceType {
    /**
     * Stays null when no total is given, so callers must check it before turning it into a number.
     */
    private BigInteger totalQuantity;
    private List<BagAllowancePieceType.PieceMeasurements> pieceMeasurementList = new ArrayList<>();

    public BigInteger getTotalQuantity() {
        return totalQuantity;
    }

    public List<BagAllowancePieceType.PieceMeasurements> getPieceMeasurementList() {
        return pieceMeasurementList;
    }

    public static class PieceMeasurements {
        private BigInteger quantity;
        /**
         * Starts empty, so a group without weight limits yields an empty list rather than null.
         */
        private List<BagAllowanceWeightType> pieceWeightAllowanceList = new ArrayList<>();
        private List<BagAllowancePieceType.PieceMeasurements.PieceDimensionAllowance> pieceDimensionAllowanceList = new ArrayList<>();

        public BigInteger getQuantity() {
            return quantity;
        }

        public List<BagAllowanceWeightType> getPieceWeightAllowanceList() {
            return pieceWeightAllowanceList;
        }

        public List<BagAllowancePieceType.PieceMeasurements.PieceDimensionAllowance> getPieceDimensionAllowanceList() {
            return pieceDimensionAllowanceList;
        }

        public static class PieceDimensionAllowance {
            private List<BagAllowanceDimensionType.Dimensions> dimensionList = new ArrayList<>();

            public List<BagAllowanceDimensionType.Dimensions> getDimensionList() {
                return dimensionList;
            }
        }
    }
}
