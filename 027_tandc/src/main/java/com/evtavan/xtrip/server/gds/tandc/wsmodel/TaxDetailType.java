/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Tax detail read from a response: a Breakdown listing individual taxes and a Total amount, both
 * nested objects that stay null until filled. Each Tax has a code, a Qualifier and an Amount whose
 * BigDecimal is the value. Total holds its own BigDecimal, and nothing here computes the total or
 * checks that the breakdown adds up to it.
 */
public class TaxDetailType {
    private TaxDetailType.Breakdown breakdown;
    private TaxDetailType.Total total;

    public TaxDetailType.Breakdown getBreakdown() {
        return breakdown;
    }

    public TaxDetailType.Total getTotal() {
        return total;
    }

    public static class Breakdown {
        private List<TaxDetailType.Breakdown.Tax> taxList = new ArrayList<>();

        public List<TaxDetailType.Breakdown.Tax> getTaxList() {
            return taxList;
        }

        public static class Tax {
            private String taxCode;
            private Qualifier qualifier;
            private TaxDetailType.Breakdown.Tax.Amount amount;

            public String getTaxCode() {
                return taxCode;
            }

            public Qualifier getQualifier() {
                return qualifier;
            }

            public TaxDetailType.Breakdown.Tax.Amount getAmount() {
                return amount;
            }

            public static class Amount {
                /**
                 * Held as a BigDecimal, so the exact decimal digits are kept; summing through
                 * double would lose that exactness.
                 */
                private BigDecimal decimal;

                public BigDecimal getDecimal() {
                    return decimal;
                }
            }
        }
    }

    public static class Total {
        private BigDecimal decimal;

        public BigDecimal getDecimal() {
            return decimal;
        }
    }
}
