/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;

/**
 * Read-only holder: every field is private with a getter and no setter or initializer, so an
 * instance made with new has only nulls, and values arrive only when the message is unmarshalled.
 */
public class ALaCarteOfferItemType {
    private String serviceServiceDefinitionRef;
    /**
     * Passenger and segment references are each wrapped in a holder with a single string rather
     * than a list of strings.
     */
    private ALaCarteOfferItemType.PassengerRefs passengerRefs;
    private String offerItemID;
    /**
     * The price sits three levels deep, so reaching the amount means
     * getUnitPriceDetailDetailCurrencyPrice().getTotal().getDecimal(), and any of those steps can
     * return null.
     */
    private ALaCarteOfferItemType.UnitPriceDetailDetailCurrencyPrice unitPriceDetailDetailCurrencyPrice;
    private ALaCarteOfferItemType.SegmentRefs segmentRefs;

    public String getServiceServiceDefinitionRef() {
        return serviceServiceDefinitionRef;
    }

    public ALaCarteOfferItemType.PassengerRefs getPassengerRefs() {
        return passengerRefs;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public ALaCarteOfferItemType.UnitPriceDetailDetailCurrencyPrice getUnitPriceDetailDetailCurrencyPrice() {
        return unitPriceDetailDetailCurrencyPrice;
    }

    public ALaCarteOfferItemType.SegmentRefs getSegmentRefs() {
        return segmentRefs;
    }

    public static class PassengerRefs {
        private String string;

        public String getString() {
            return string;
        }
    }

    public static class SegmentRefs {
        private String string;

        public String getString() {
            return string;
        }
    }

    public static class UnitPriceDetailDetailCurrencyPrice {
        private ALaCarteOfferItemType.UnitPriceDetailDetailCurrencyPrice.Total total;

        public ALaCarteOfferItemType.UnitPriceDetailDetailCurrencyPrice.Total getTotal() {
            return total;
        }

        public static class Total {
            /**
             * BigDecimal keeps the amount exact, with no binary rounding.
             */
            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }
}
