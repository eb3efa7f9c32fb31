/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;

public class BagAllowanceDimensionType {

    public static class Dimensions {
        private BigDecimal maxValue;

        public BigDecimal getMaxValue() {
            return maxValue;
        }
    }
}
