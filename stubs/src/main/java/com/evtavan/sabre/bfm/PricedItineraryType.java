package com.evtavan.sabre.bfm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PricedItineraryType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class PricedItineraryType {

    private PricedItineraryType.AirItinerary airItinerary;
    private List<PricedItineraryType.AirItineraryPricingInfo> airItineraryPricingInfoList = new ArrayList<>();
    private PricedItineraryType.TPAExtensions1 tpaExtensions1;
    private PricedItineraryType.TicketingInfo ticketingInfo;

    public PricedItineraryType.AirItinerary getAirItinerary() {
        return airItinerary;
    }

    public List<PricedItineraryType.AirItineraryPricingInfo> getAirItineraryPricingInfoList() {
        return airItineraryPricingInfoList;
    }

    public PricedItineraryType.TPAExtensions1 getTPAExtensions1() {
        return tpaExtensions1;
    }

    public PricedItineraryType.TicketingInfo getTicketingInfo() {
        return ticketingInfo;
    }

    public static class AirItinerary {

        private PricedItineraryType.AirItinerary.DirectionInd directionInd;
        private PricedItineraryType.AirItinerary.OriginDestinationOptions originDestinationOptions;

        public PricedItineraryType.AirItinerary.DirectionInd getDirectionInd() {
            return directionInd;
        }

        public PricedItineraryType.AirItinerary.OriginDestinationOptions getOriginDestinationOptions() {
            return originDestinationOptions;
        }

        public static class DirectionInd {
        }

        public static class OriginDestinationOptions {

            private List<OriginDestinationOptionType> originDestinationOptionList = new ArrayList<>();

            public List<OriginDestinationOptionType> getOriginDestinationOptionList() {
                return originDestinationOptionList;
            }
        }
    }

    public static class AirItineraryPricingInfo extends AirItineraryPricingInfoType {

        public static class ItinTotalFare {

            private PricedItineraryType.AirItineraryPricingInfo.ItinTotalFare.TotalFareCurrencyAmountType totalFareCurrencyAmountType;

            public PricedItineraryType.AirItineraryPricingInfo.ItinTotalFare.TotalFareCurrencyAmountType getTotalFareCurrencyAmountType() {
                return totalFareCurrencyAmountType;
            }

            public static class TotalFareCurrencyAmountType {

                private BigDecimal amount;

                public BigDecimal getAmount() {
                    return amount;
                }
            }
        }
    }

    public static class TPAExtensions {

        public static class AdditionalFares {

            private PricedItineraryType.TPAExtensions.AdditionalFares.AirItineraryPricingInfo airItineraryPricingInfo;

            public PricedItineraryType.TPAExtensions.AdditionalFares.AirItineraryPricingInfo getAirItineraryPricingInfo() {
                return airItineraryPricingInfo;
            }

            public static class AirItineraryPricingInfo extends AirItineraryPricingInfoType {
            }
        }
    }

    public static class TPAExtensions1 {

        private List<PricedItineraryType.TPAExtensions.AdditionalFares> additionalFareList = new ArrayList<>();
        private PricedItineraryType.TPAExtensions1.ValidatingCarrier validatingCarrier;

        public List<PricedItineraryType.TPAExtensions.AdditionalFares> getAdditionalFareList() {
            return additionalFareList;
        }

        public PricedItineraryType.TPAExtensions1.ValidatingCarrier getValidatingCarrier() {
            return validatingCarrier;
        }

        public static class ValidatingCarrier {

            private String code;

            public String getCode() {
                return code;
            }
        }
    }

    public static class TicketingInfo {

        private TicketType ticketType;

        public TicketType getTicketType() {
            return ticketType;
        }
    }
}
