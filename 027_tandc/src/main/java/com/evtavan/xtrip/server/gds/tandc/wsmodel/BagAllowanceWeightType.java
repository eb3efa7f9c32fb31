/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BagAllowanceWeightType {
    /**
     * Starts empty and has no setter, so it is never null; the getter returns this list itself,
     * not a copy.
     */
    private List<BagAllowanceWeightType.MaximumWeight> maximumWeightList = new ArrayList<>();

    public List<BagAllowanceWeightType.MaximumWeight> getMaximumWeightList() {
        return maximumWeightList;
    }

    public static class MaximumWeight {
        /**
         * Compare with compareTo, because BigDecimal equals treats 20.0 and 20.00 as unequal.
         */
        private BigDecimal value;
        private String uOM;

        public BigDecimal getValue() {
            return value;
        }

        public String getUOM() {
            return uOM;
        }
    }
}
