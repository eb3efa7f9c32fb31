package com.zendanix.ns.ticketing.pqs;

import java.util.Date;

/**
 * Stand-in for the Sabre web service message part class PriceQuoteDetailsSegmentInfo, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class PriceQuoteDetailsSegmentInfo {

    private SegmentBaggageInfo baggage;
    private PriceQuoteDetailsSegmentInfo.BrandedFare brandedFare;
    private String fareBasis;
    private PriceQuoteDetailsSegmentInfo.Flight flight;
    private Date notValidAfter;
    private Date notValidBefore;
    private String number;
    private String segNumber;
    private String type;

    public SegmentBaggageInfo getBaggage() {
        return baggage;
    }

    public PriceQuoteDetailsSegmentInfo.BrandedFare getBrandedFare() {
        return brandedFare;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public PriceQuoteDetailsSegmentInfo.Flight getFlight() {
        return flight;
    }

    public Date getNotValidAfter() {
        return notValidAfter;
    }

    public Date getNotValidBefore() {
        return notValidBefore;
    }

    public String getNumber() {
        return number;
    }

    public String getSegNumber() {
        return segNumber;
    }

    public String getType() {
        return type;
    }

    public static class BrandedFare {

        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class Flight {

        private PriceQuoteDetailsSegmentInfo.Flight.Arrival arrival;
        private String connectionIndicator;
        private PriceQuoteDetailsSegmentInfo.Flight.Departure departure;
        private PriceQuoteDetailsSegmentInfo.Flight.MarketingFlight marketingFlight;

        public PriceQuoteDetailsSegmentInfo.Flight.Arrival getArrival() {
            return arrival;
        }

        public String getConnectionIndicator() {
            return connectionIndicator;
        }

        public PriceQuoteDetailsSegmentInfo.Flight.Departure getDeparture() {
            return departure;
        }

        public PriceQuoteDetailsSegmentInfo.Flight.MarketingFlight getMarketingFlight() {
            return marketingFlight;
        }

        public static class Arrival {

            private PriceQuoteDetailsSegmentInfo.Flight.Arrival.CityCode cityCode;

            public PriceQuoteDetailsSegmentInfo.Flight.Arrival.CityCode getCityCode() {
                return cityCode;
            }

            public static class CityCode {

                private String string;

                public String getString() {
                    return string;
                }
            }
        }

        public static class Departure {

            private PriceQuoteDetailsSegmentInfo.Flight.Departure.CityCode cityCode;
            private String dateTime;

            public PriceQuoteDetailsSegmentInfo.Flight.Departure.CityCode getCityCode() {
                return cityCode;
            }

            public String getDateTime() {
                return dateTime;
            }

            public static class CityCode {

                private String string;

                public String getString() {
                    return string;
                }
            }
        }

        public static class MarketingFlight {

            private String number;
            private String string;

            public String getNumber() {
                return number;
            }

            public String getString() {
                return string;
            }
        }
    }
}
