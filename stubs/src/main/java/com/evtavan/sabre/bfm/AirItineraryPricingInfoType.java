package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AirItineraryPricingInfoType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class AirItineraryPricingInfoType {

    private AirItineraryPricingInfoType.FareInfos fareInfos;
    private AirItineraryPricingInfoType.FareSourceAndTypeAttributes fareSourceAndTypeAttributes;
    private PricedItineraryType.AirItineraryPricingInfo.ItinTotalFare itinTotalFare;
    private String lastTicketDate;
    private AirItineraryPricingInfoType.PTCFareBreakdowns ptcFareBreakdowns1;
    private AirItineraryPricingInfoType.TPAExtensions1 tpaExtensions1;

    public AirItineraryPricingInfoType.FareInfos getFareInfos() {
        return fareInfos;
    }

    public AirItineraryPricingInfoType.FareSourceAndTypeAttributes getFareSourceAndTypeAttributes() {
        return fareSourceAndTypeAttributes;
    }

    public PricedItineraryType.AirItineraryPricingInfo.ItinTotalFare getItinTotalFare() {
        return itinTotalFare;
    }

    public String getLastTicketDate() {
        return lastTicketDate;
    }

    public AirItineraryPricingInfoType.PTCFareBreakdowns getPTCFareBreakdowns1() {
        return ptcFareBreakdowns1;
    }

    public AirItineraryPricingInfoType.TPAExtensions1 getTPAExtensions1() {
        return tpaExtensions1;
    }

    public static class FareInfos {

        private List<AirItineraryPricingInfoType.FareInfos.FareInfo> fareInfoList = new ArrayList<>();

        public List<AirItineraryPricingInfoType.FareInfos.FareInfo> getFareInfoList() {
            return fareInfoList;
        }

        public static class FareInfo {

            private String fareReference;
            private AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions tpaExtensions;

            public String getFareReference() {
                return fareReference;
            }

            public AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions getTPAExtensions() {
                return tpaExtensions;
            }

            public static class TPAExtensions {

                private AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.Cabin cabin;
                private AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.Meal meal;
                private AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.SeatsRemaining seatsRemaining;

                public AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.Cabin getCabin() {
                    return cabin;
                }

                public AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.Meal getMeal() {
                    return meal;
                }

                public AirItineraryPricingInfoType.FareInfos.FareInfo.TPAExtensions.SeatsRemaining getSeatsRemaining() {
                    return seatsRemaining;
                }

                public static class Cabin {

                    private String cabin;

                    public String getCabin() {
                        return cabin;
                    }
                }

                public static class Meal {

                    private String code;

                    public String getCode() {
                        return code;
                    }
                }

                public static class SeatsRemaining {

                    private Integer number;

                    public Integer getNumber() {
                        return number;
                    }
                }
            }
        }
    }

    public static class FareSourceAndTypeAttributes {

        private Boolean fareReturned;

        public Boolean getFareReturned() {
            return fareReturned;
        }
    }

    public static class PTCFareBreakdowns {

        private List<PTCFareBreakdownType> ptcFareBreakdownList = new ArrayList<>();

        public List<PTCFareBreakdownType> getPTCFareBreakdownList() {
            return ptcFareBreakdownList;
        }
    }

    public static class TPAExtensions {

        public static class AncillaryFeeGroups {

            public static class AncillaryFeeGroup {

                private String code;

                public String getCode() {
                    return code;
                }
            }
        }
    }

    public static class TPAExtensions1 {

        private AirItineraryPricingInfoType.TPAExtensions1.AncillaryFeeGroups ancillaryFeeGroups;
        private List<CarrierCountriesType> validatingCarrierList = new ArrayList<>();

        public AirItineraryPricingInfoType.TPAExtensions1.AncillaryFeeGroups getAncillaryFeeGroups() {
            return ancillaryFeeGroups;
        }

        public List<CarrierCountriesType> getValidatingCarrierList() {
            return validatingCarrierList;
        }

        public static class AncillaryFeeGroups {

            private List<AirItineraryPricingInfoType.TPAExtensions.AncillaryFeeGroups.AncillaryFeeGroup> ancillaryFeeGroupList = new ArrayList<>();

            public List<AirItineraryPricingInfoType.TPAExtensions.AncillaryFeeGroups.AncillaryFeeGroup> getAncillaryFeeGroupList() {
                return ancillaryFeeGroupList;
            }
        }
    }
}
