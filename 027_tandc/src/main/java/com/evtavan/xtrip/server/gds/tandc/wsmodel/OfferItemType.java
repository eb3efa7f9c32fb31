/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One priced offer item: an ID, the services it covers, its fare details, and a price split into
 * base amount, taxes, fees and a total in the detail currency. Only getters exist. Object members
 * start null, while the two lists start empty.
 */
public class OfferItemType {
    private String offerItemID;
    /**
     * Both lists are created empty at construction, and their getters hand back the list object
     * itself. Adding to or clearing a returned list therefore changes this item.
     */
    private List<OfferItemType.Service> serviceList = new ArrayList<>();
    private List<FareDetailType> fareDetailList = new ArrayList<>();
    /**
     * The amounts below are BigDecimal. Compare them with compareTo rather than equals, because
     * equals also compares scale: 10.0 and 10.00 are not equal under equals but compare as 0.
     */
    private OfferItemType.TotalPriceDetailBaseAmount totalPriceDetailBaseAmount;
    private OfferItemType.TotalPriceDetailTaxes totalPriceDetailTaxes;
    private FeeSurchargeType totalPriceDetailFees;
    private OfferItemType.TotalPriceDetailDetailCurrencyPrice totalPriceDetailDetailCurrencyPrice;

    public String getOfferItemID() {
        return offerItemID;
    }

    public List<OfferItemType.Service> getServiceList() {
        return serviceList;
    }

    public List<FareDetailType> getFareDetailList() {
        return fareDetailList;
    }

    public OfferItemType.TotalPriceDetailBaseAmount getTotalPriceDetailBaseAmount() {
        return totalPriceDetailBaseAmount;
    }

    public OfferItemType.TotalPriceDetailTaxes getTotalPriceDetailTaxes() {
        return totalPriceDetailTaxes;
    }

    public FeeSurchargeType getTotalPriceDetailFees() {
        return totalPriceDetailFees;
    }

    public OfferItemType.TotalPriceDetailDetailCurrencyPrice getTotalPriceDetailDetailCurrencyPrice() {
        return totalPriceDetailDetailCurrencyPrice;
    }

    /**
     * One service within the item. Its three references are held as plain strings exactly as
     * stored, with no splitting or lookup done here.
     */
    public static class Service {
        private String serviceDefinitionRefString;
        private String passengerRefs;
        private String serviceDefinitionRefSegmentRefs;

        public String getServiceDefinitionRefString() {
            return serviceDefinitionRefString;
        }

        public String getPassengerRefs() {
            return passengerRefs;
        }

        public String getServiceDefinitionRefSegmentRefs() {
            return serviceDefinitionRefSegmentRefs;
        }
    }

    public static class TotalPriceDetailBaseAmount {
        private BigDecimal decimal;

        public BigDecimal getDecimal() {
            return decimal;
        }
    }

    /**
     * Total price in the detail currency. The amount is two calls down, getTotal().getDecimal(),
     * and either call may return null.
     */
    public static class TotalPriceDetailDetailCurrencyPrice {
        private OfferItemType.TotalPriceDetailDetailCurrencyPrice.Total total;

        public OfferItemType.TotalPriceDetailDetailCurrencyPrice.Total getTotal() {
            return total;
        }

        public static class Total {
            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }

    /**
     * Tax part of the price: a total plus a breakdown. The breakdown's entries reuse the Tax class
     * nested in TaxDetailType, so code reading single taxes works with that type rather than one
     * declared here.
     */
    public static class TotalPriceDetailTaxes {
        private OfferItemType.TotalPriceDetailTaxes.Breakdown breakdown;
        private OfferItemType.TotalPriceDetailTaxes.Total total;

        public OfferItemType.TotalPriceDetailTaxes.Breakdown getBreakdown() {
            return breakdown;
        }

        public OfferItemType.TotalPriceDetailTaxes.Total getTotal() {
            return total;
        }

        public static class Breakdown {
            private List<TaxDetailType.Breakdown.Tax> taxList = new ArrayList<>();

            public List<TaxDetailType.Breakdown.Tax> getTaxList() {
                return taxList;
            }
        }

        public static class Total {
            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }
}
