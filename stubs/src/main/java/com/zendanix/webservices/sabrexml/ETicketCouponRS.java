package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class ETicketCouponRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class ETicketCouponRS {

    private ApplicationResults applicationResults;
    private ETicketCouponRS.TicketingInfos ticketingInfos;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public ETicketCouponRS.TicketingInfos getTicketingInfos() {
        return ticketingInfos;
    }

    public static class TicketingInfos {

        private ETicketCouponRS.TicketingInfos.TicketingInfo ticketingInfo;

        public ETicketCouponRS.TicketingInfos.TicketingInfo getTicketingInfo() {
            return ticketingInfo;
        }

        public static class TicketingInfo {

            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing ticketing;

            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing getTicketing() {
                return ticketing;
            }

            public static class Ticketing {

                private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData couponData;
                private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.ExchangeData exchangeData;

                public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData getCouponData() {
                    return couponData;
                }

                public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.ExchangeData getExchangeData() {
                    return exchangeData;
                }

                public static class CouponData {

                    private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo airItineraryPricingInfo;
                    private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons coupons;
                    private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo customerInfo;

                    public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo getAirItineraryPricingInfo() {
                        return airItineraryPricingInfo;
                    }

                    public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons getCoupons() {
                        return coupons;
                    }

                    public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo getCustomerInfo() {
                        return customerInfo;
                    }

                    public static class AirItineraryPricingInfo {

                        private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.Endorsements endorsements;
                        private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare itinTotalFare;

                        public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.Endorsements getEndorsements() {
                            return endorsements;
                        }

                        public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare getItinTotalFare() {
                            return itinTotalFare;
                        }

                        public static class Endorsements {

                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }
                        }

                        public static class ItinTotalFare {

                            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.BaseFare baseFare;
                            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.EquivFare equivFare;
                            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.Taxes taxes;

                            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.BaseFare getBaseFare() {
                                return baseFare;
                            }

                            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.EquivFare getEquivFare() {
                                return equivFare;
                            }

                            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.Taxes getTaxes() {
                                return taxes;
                            }

                            public static class BaseFare {

                                private String amount;
                                private String currencyCode;

                                public String getAmount() {
                                    return amount;
                                }

                                public String getCurrencyCode() {
                                    return currencyCode;
                                }
                            }

                            public static class EquivFare {

                                private String amount;
                                private String currencyCode;

                                public String getAmount() {
                                    return amount;
                                }

                                public String getCurrencyCode() {
                                    return currencyCode;
                                }
                            }

                            public static class Taxes {

                                private List<ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax> taxList = new ArrayList<>();

                                public List<ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax> getTaxList() {
                                    return taxList;
                                }

                                public static class Tax {

                                    private String amount;
                                    private String paid;
                                    private String taxCode;

                                    public String getAmount() {
                                        return amount;
                                    }

                                    public String getPaid() {
                                        return paid;
                                    }

                                    public String getTaxCode() {
                                        return taxCode;
                                    }
                                }
                            }
                        }
                    }

                    public static class Coupons {

                        private List<ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon> couponList = new ArrayList<>();

                        public List<ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon> getCouponList() {
                            return couponList;
                        }

                        public static class Coupon {

                            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment flightSegment;
                            private String statusCode;

                            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment getFlightSegment() {
                                return flightSegment;
                            }

                            public String getStatusCode() {
                                return statusCode;
                            }

                            public static class FlightSegment {

                                private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.DestinationLocation destinationLocation;
                                private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.OriginLocation originLocation;

                                public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.DestinationLocation getDestinationLocation() {
                                    return destinationLocation;
                                }

                                public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.Coupons.Coupon.FlightSegment.OriginLocation getOriginLocation() {
                                    return originLocation;
                                }

                                public static class DestinationLocation {

                                    private String locationCode;

                                    public String getLocationCode() {
                                        return locationCode;
                                    }
                                }

                                public static class OriginLocation {

                                    private String locationCode;

                                    public String getLocationCode() {
                                        return locationCode;
                                    }
                                }
                            }
                        }
                    }

                    public static class CustomerInfo {

                        private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer customer;

                        public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer getCustomer() {
                            return customer;
                        }

                        public static class Customer {

                            private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer.PersonName personName;

                            public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.CouponData.CustomerInfo.Customer.PersonName getPersonName() {
                                return personName;
                            }

                            public static class PersonName {

                                private String givenName;
                                private String passengerType;
                                private String surname;

                                public String getGivenName() {
                                    return givenName;
                                }

                                public String getPassengerType() {
                                    return passengerType;
                                }

                                public String getSurname() {
                                    return surname;
                                }
                            }
                        }
                    }
                }

                public static class ExchangeData {

                    private ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.ExchangeData.CouponData couponData;

                    public ETicketCouponRS.TicketingInfos.TicketingInfo.Ticketing.ExchangeData.CouponData getCouponData() {
                        return couponData;
                    }

                    public static class CouponData {

                        private String originalTicketNumber;

                        public String getOriginalTicketNumber() {
                            return originalTicketNumber;
                        }
                    }
                }
            }
        }
    }
}
