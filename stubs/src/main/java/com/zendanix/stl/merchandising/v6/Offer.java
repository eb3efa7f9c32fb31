package com.zendanix.stl.merchandising.v6;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class Offer, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class Offer {

    private Offer.BasePrice basePrice;
    private String commercialName;
    private Offer.Price price;
    private String travellerID;

    public Offer.BasePrice getBasePrice() {
        return basePrice;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public Offer.Price getPrice() {
        return price;
    }

    public String getTravellerID() {
        return travellerID;
    }

    public static class BasePrice {

        private Offer.BasePrice.TotalAmount totalAmount;

        public Offer.BasePrice.TotalAmount getTotalAmount() {
            return totalAmount;
        }

        public static class TotalAmount {

            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }

    public static class Price {

        private Offer.Price.TotalAmount totalAmount;

        public Offer.Price.TotalAmount getTotalAmount() {
            return totalAmount;
        }

        public static class TotalAmount {

            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }
    }
}
