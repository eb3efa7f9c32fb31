/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FeeSurchargeType {
    /**
     * breakdown and total are independent fields. Nothing here checks that the fees add up to the
     * total.
     */
    private FeeSurchargeType.Breakdown breakdown;
    private CurrencyAmountOptType totalCurrencyAmountOptType;

    public FeeSurchargeType.Breakdown getBreakdown() {
        return breakdown;
    }

    public CurrencyAmountOptType getTotalCurrencyAmountOptType() {
        return totalCurrencyAmountOptType;
    }

    public static class Breakdown {
        /**
         * Never null, since it starts empty. Each fee pairs a nature string with an amount.
         */
        private List<FeeSurchargeType.Breakdown.Fee> feeList = new ArrayList<>();

        public List<FeeSurchargeType.Breakdown.Fee> getFeeList() {
            return feeList;
        }

        public static class Fee {
            private String nature;
            private FeeSurchargeType.Breakdown.Fee.Amount amount;

            public String getNature() {
                return nature;
            }

            public FeeSurchargeType.Breakdown.Fee.Amount getAmount() {
                return amount;
            }

            /**
             * Holds only a decimal; unlike CurrencyAmountOptType, it carries no currency code.
             */
            public static class Amount {
                private BigDecimal decimal;

                public BigDecimal getDecimal() {
                    return decimal;
                }
            }
        }
    }
}
