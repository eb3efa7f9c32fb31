/*
 * Holds optional ancillary service pricing: a settable original base price, plus a read-only
 * commission indicator and total prices, each total kept in its own nested class of currency and
 * price.
 */
package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class
 * OptionalAncillaryServicesInformationDataGroupPNRB, with only the members this project calls; its
 * XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class OptionalAncillaryServicesInformationDataGroupPNRB {

    private String commisionIndicator;
    private AncillaryPricePNRB originalBasePrice;
    private OptionalAncillaryServicesInformationDataGroupPNRB.TotalOriginalBasePrice totalOriginalBasePrice;
    private OptionalAncillaryServicesInformationDataGroupPNRB.TotalTTLPrice totalTTLPrice;

    public String getCommisionIndicator() {
        return commisionIndicator;
    }

    public AncillaryPricePNRB getOriginalBasePrice() {
        return originalBasePrice;
    }

    public void setOriginalBasePrice(AncillaryPricePNRB value) {
        originalBasePrice = value;
    }

    public OptionalAncillaryServicesInformationDataGroupPNRB.TotalOriginalBasePrice getTotalOriginalBasePrice() {
        return totalOriginalBasePrice;
    }

    public OptionalAncillaryServicesInformationDataGroupPNRB.TotalTTLPrice getTotalTTLPrice() {
        return totalTTLPrice;
    }

    public static class TotalOriginalBasePrice {

        private String currency;
        private BigDecimal price;

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }

    public static class TotalTTLPrice {

        private String currency;
        private BigDecimal price;

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }
}
