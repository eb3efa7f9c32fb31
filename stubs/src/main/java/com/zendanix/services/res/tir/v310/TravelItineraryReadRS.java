package com.zendanix.services.res.tir.v310;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class TravelItineraryReadRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.tir.v310.xml).
 */
public class TravelItineraryReadRS {

    private TravelItineraryReadRS.PriceQuote priceQuote;
    private TravelItineraryReadRS.TravelItinerary travelItinerary;

    public TravelItineraryReadRS.PriceQuote getPriceQuote() {
        return priceQuote;
    }

    public TravelItineraryReadRS.TravelItinerary getTravelItinerary() {
        return travelItinerary;
    }

    public static class PriceQuote {

        private Element any;

        public Element getAny() {
            return any;
        }
    }

    public static class TravelItinerary {

        private List<TravelItineraryReadRS.TravelItinerary.AccountingInfo> accountingInfoList = new ArrayList<>();
        private TravelItineraryReadRS.TravelItinerary.CustomerInfo customerInfo;
        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo itineraryInfo;
        private TravelItineraryReadRS.TravelItinerary.ItineraryRef itineraryRef;
        private TravelItineraryReadRS.TravelItinerary.RemarkInfo remarkInfo;
        private List<TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo> specialServiceInfoList = new ArrayList<>();

        public List<TravelItineraryReadRS.TravelItinerary.AccountingInfo> getAccountingInfoList() {
            return accountingInfoList;
        }

        public TravelItineraryReadRS.TravelItinerary.CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo getItineraryInfo() {
            return itineraryInfo;
        }

        public TravelItineraryReadRS.TravelItinerary.ItineraryRef getItineraryRef() {
            return itineraryRef;
        }

        public TravelItineraryReadRS.TravelItinerary.RemarkInfo getRemarkInfo() {
            return remarkInfo;
        }

        public List<TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo> getSpecialServiceInfoList() {
            return specialServiceInfoList;
        }

        public static class AccountingInfo {

            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.AccountVendor accountVendor;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.Airline airline;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.BaseFare baseFare;
            private String chargeCategory;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo documentInfo;
            private String fareApplication;
            private String linkCode;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo paymentInfo;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.PersonName personName;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes taxes;
            private String text;
            private TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo ticketingInfo;

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.AccountVendor getAccountVendor() {
                return accountVendor;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.Airline getAirline() {
                return airline;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.BaseFare getBaseFare() {
                return baseFare;
            }

            public String getChargeCategory() {
                return chargeCategory;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo getDocumentInfo() {
                return documentInfo;
            }

            public String getFareApplication() {
                return fareApplication;
            }

            public String getLinkCode() {
                return linkCode;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo getPaymentInfo() {
                return paymentInfo;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.PersonName getPersonName() {
                return personName;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes getTaxes() {
                return taxes;
            }

            public String getText() {
                return text;
            }

            public TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo getTicketingInfo() {
                return ticketingInfo;
            }

            public static class AccountVendor {

                private String code;

                public String getCode() {
                    return code;
                }
            }

            public static class Airline {

                private String code;

                public String getCode() {
                    return code;
                }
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

            public static class DocumentInfo {

                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo.Document document;

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo.Document getDocument() {
                    return document;
                }

                public static class Document {

                    private String number;

                    public String getNumber() {
                        return number;
                    }
                }
            }

            public static class PaymentInfo {

                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo.Commission commission;
                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo.Payment payment;

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo.Commission getCommission() {
                    return commission;
                }

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.PaymentInfo.Payment getPayment() {
                    return payment;
                }

                public static class Commission {

                    private String amount;
                    private String percent;

                    public String getAmount() {
                        return amount;
                    }

                    public String getPercent() {
                        return percent;
                    }
                }

                public static class Payment {

                    private String form;

                    public String getForm() {
                        return form;
                    }
                }
            }

            public static class PersonName {

                private String nameNumber;
                private String string;

                public String getNameNumber() {
                    return nameNumber;
                }

                public String getString() {
                    return string;
                }
            }

            public static class Taxes {

                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.GST1 gsT1;
                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.QST1 qsT1;
                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.Tax tax;

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.GST1 getGST1() {
                    return gsT1;
                }

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.QST1 getQST1() {
                    return qsT1;
                }

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.Taxes.Tax getTax() {
                    return tax;
                }

                public static class GST1 {

                    private String amount;
                    private String currencyCode;

                    public String getAmount() {
                        return amount;
                    }

                    public String getCurrencyCode() {
                        return currencyCode;
                    }
                }

                public static class QST1 {

                    private String amount;
                    private String taxCode;

                    public String getAmount() {
                        return amount;
                    }

                    public String getTaxCode() {
                        return taxCode;
                    }
                }

                public static class Tax {

                    private String amount;
                    private String taxCode;

                    public String getAmount() {
                        return amount;
                    }

                    public String getTaxCode() {
                        return taxCode;
                    }
                }
            }

            public static class TicketingInfo {

                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.ETicket eTicket;
                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Exchange exchange;
                private String issueDate;
                private String issueLocation;
                private String originalInvoiceNumber;
                private List<String> originalTicketNumberList = new ArrayList<>();
                private String tariffBasis;
                private TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Ticketing ticketing;

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.ETicket getETicket() {
                    return eTicket;
                }

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Exchange getExchange() {
                    return exchange;
                }

                public String getIssueDate() {
                    return issueDate;
                }

                public String getIssueLocation() {
                    return issueLocation;
                }

                public String getOriginalInvoiceNumber() {
                    return originalInvoiceNumber;
                }

                public List<String> getOriginalTicketNumberList() {
                    return originalTicketNumberList;
                }

                public String getTariffBasis() {
                    return tariffBasis;
                }

                public TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Ticketing getTicketing() {
                    return ticketing;
                }

                public static class ETicket {

                    private Boolean ind;

                    public Boolean getInd() {
                        return ind;
                    }
                }

                public static class Exchange {

                    private Boolean ind;

                    public Boolean getInd() {
                        return ind;
                    }
                }

                public static class Ticketing {

                    private String conjunctedCount;
                    private String couponCount;

                    public String getConjunctedCount() {
                        return conjunctedCount;
                    }

                    public String getCouponCount() {
                        return couponCount;
                    }
                }
            }
        }

        public static class CustomerInfo {

            private TravelItineraryReadRS.TravelItinerary.CustomerInfo.ContactNumbers contactNumbers;
            private List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName> personNameList = new ArrayList<>();

            public TravelItineraryReadRS.TravelItinerary.CustomerInfo.ContactNumbers getContactNumbers() {
                return contactNumbers;
            }

            public List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName> getPersonNameList() {
                return personNameList;
            }

            public static class ContactNumbers {

                private List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.ContactNumbers.ContactNumber> contactNumberList = new ArrayList<>();

                public List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.ContactNumbers.ContactNumber> getContactNumberList() {
                    return contactNumberList;
                }

                public static class ContactNumber {

                    private String phone;
                    private String rph;

                    public String getPhone() {
                        return phone;
                    }

                    public String getRPH() {
                        return rph;
                    }
                }
            }

            public static class PersonName {

                private List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName.Email> emailList = new ArrayList<>();
                private String givenName;
                private String groupInfo;
                private String nameNumber;
                private String nameReference;
                private String passengerType;
                private List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName.ProfileIndex> profileIndexList = new ArrayList<>();
                private String surname;
                private String withInfant;

                public List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName.Email> getEmailList() {
                    return emailList;
                }

                public String getGivenName() {
                    return givenName;
                }

                public String getGroupInfo() {
                    return groupInfo;
                }

                public String getNameNumber() {
                    return nameNumber;
                }

                public String getNameReference() {
                    return nameReference;
                }

                public String getPassengerType() {
                    return passengerType;
                }

                public List<TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName.ProfileIndex> getProfileIndexList() {
                    return profileIndexList;
                }

                public String getSurname() {
                    return surname;
                }

                public String getWithInfant() {
                    return withInfant;
                }

                public static class Email {

                    private String comment;
                    private String name;

                    public String getComment() {
                        return comment;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class ProfileIndex {

                    private String id;

                    public String getId() {
                        return id;
                    }
                }
            }
        }

        public static class ItineraryInfo {

            private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing itineraryPricing;
            private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems reservationItems;
            private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.Ticketing> ticketingList = new ArrayList<>();

            public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing getItineraryPricing() {
                return itineraryPricing;
            }

            public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems getReservationItems() {
                return reservationItems;
            }

            public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.Ticketing> getTicketingList() {
                return ticketingList;
            }

            public static class ItineraryPricing {

                private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote> priceQuoteList = new ArrayList<>();

                public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote> getPriceQuoteList() {
                    return priceQuoteList;
                }

                public static class PriceQuote {

                    private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.MiscInformation miscInformation;
                    private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus priceQuotePlus;
                    private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary> pricedItineraryList = new ArrayList<>();

                    public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.MiscInformation getMiscInformation() {
                        return miscInformation;
                    }

                    public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus getPriceQuotePlus() {
                        return priceQuotePlus;
                    }

                    public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary> getPricedItineraryList() {
                        return pricedItineraryList;
                    }

                    public static class MiscInformation {

                        private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.MiscInformation.SignatureLine> signatureLineList = new ArrayList<>();

                        public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.MiscInformation.SignatureLine> getSignatureLineList() {
                            return signatureLineList;
                        }

                        public static class SignatureLine {

                            private String pqrInd;
                            private String status;

                            public String getPQRInd() {
                                return pqrInd;
                            }

                            public String getStatus() {
                                return status;
                            }
                        }
                    }

                    public static class PriceQuotePlus {

                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus.PassengerInfo passengerInfo;
                        private String pricingStatus;

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus.PassengerInfo getPassengerInfo() {
                            return passengerInfo;
                        }

                        public String getPricingStatus() {
                            return pricingStatus;
                        }

                        public static class PassengerInfo {

                            private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus.PassengerInfo.PassengerData> passengerDataList = new ArrayList<>();

                            public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PriceQuotePlus.PassengerInfo.PassengerData> getPassengerDataList() {
                                return passengerDataList;
                            }

                            public static class PassengerData {

                                private String nameNumber;

                                public String getNameNumber() {
                                    return nameNumber;
                                }
                            }
                        }
                    }

                    public static class PricedItinerary {

                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo airItineraryPricingInfo;
                        private String rph;
                        private String validatingCarrier;

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo getAirItineraryPricingInfo() {
                            return airItineraryPricingInfo;
                        }

                        public String getRPH() {
                            return rph;
                        }

                        public String getValidatingCarrier() {
                            return validatingCarrier;
                        }

                        public static class AirItineraryPricingInfo {

                            private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare> itinTotalFareList = new ArrayList<>();
                            private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> ptcFareBreakdownList = new ArrayList<>();
                            private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PassengerTypeQuantity> passengerTypeQuantityList = new ArrayList<>();

                            public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare> getItinTotalFareList() {
                                return itinTotalFareList;
                            }

                            public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown> getPTCFareBreakdownList() {
                                return ptcFareBreakdownList;
                            }

                            public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PassengerTypeQuantity> getPassengerTypeQuantityList() {
                                return passengerTypeQuantityList;
                            }

                            public static class ItinTotalFare {

                                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.BaseFare baseFare;
                                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.EquivFare equivFare;
                                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes taxes;

                                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.BaseFare getBaseFare() {
                                    return baseFare;
                                }

                                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.EquivFare getEquivFare() {
                                    return equivFare;
                                }

                                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes getTaxes() {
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

                                    private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.TaxBreakdownCode> taxBreakdownCodeList = new ArrayList<>();

                                    public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.TaxBreakdownCode> getTaxBreakdownCodeList() {
                                        return taxBreakdownCodeList;
                                    }

                                    public static class TaxBreakdownCode {

                                        private String string;

                                        public String getString() {
                                            return string;
                                        }
                                    }
                                }
                            }

                            public static class PTCFareBreakdown {

                                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.Endorsements endorsements;
                                private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FlightSegment> flightSegmentList = new ArrayList<>();
                                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.TourCode tourCode;

                                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.Endorsements getEndorsements() {
                                    return endorsements;
                                }

                                public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.FlightSegment> getFlightSegmentList() {
                                    return flightSegmentList;
                                }

                                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.TourCode getTourCode() {
                                    return tourCode;
                                }

                                public static class Endorsements {

                                    private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.Endorsements.Endorsement> endorsementList = new ArrayList<>();

                                    public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ItineraryPricing.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown.Endorsements.Endorsement> getEndorsementList() {
                                        return endorsementList;
                                    }

                                    public static class Endorsement {

                                        private String text;
                                        private String type;

                                        public String getText() {
                                            return text;
                                        }

                                        public String getType() {
                                            return type;
                                        }
                                    }
                                }

                                public static class FlightSegment {

                                    private String segmentNumber;

                                    public String getSegmentNumber() {
                                        return segmentNumber;
                                    }
                                }

                                public static class TourCode {

                                    private String text;

                                    public String getText() {
                                        return text;
                                    }
                                }
                            }

                            public static class PassengerTypeQuantity {

                                private String code;

                                public String getCode() {
                                    return code;
                                }
                            }
                        }
                    }
                }
            }

            public static class ReservationItems {

                private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item> itemList = new ArrayList<>();

                public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item> getItemList() {
                    return itemList;
                }

                public static class Item {

                    private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment> flightSegmentList = new ArrayList<>();
                    private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel hotel;
                    private String rph;
                    private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail rail;

                    public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment> getFlightSegmentList() {
                        return flightSegmentList;
                    }

                    public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel getHotel() {
                        return hotel;
                    }

                    public String getRPH() {
                        return rph;
                    }

                    public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail getRail() {
                        return rail;
                    }

                    public static class FlightSegment {

                        private String arrivalDateTime;
                        private String departureDateTime;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.DestinationLocation destinationLocation;
                        private String flightNumber;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.MarketingAirline marketingAirline;
                        private String numberInParty;
                        private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirline> operatingAirlineList = new ArrayList<>();
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirlinePricing operatingAirlinePricing;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirlineRecord operatingAirlineRecord;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OriginLocation originLocation;
                        private String resBookDesigCode;
                        private String segmentNumber;
                        private String status;
                        private String stopQuantity;

                        public String getArrivalDateTime() {
                            return arrivalDateTime;
                        }

                        public String getDepartureDateTime() {
                            return departureDateTime;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.DestinationLocation getDestinationLocation() {
                            return destinationLocation;
                        }

                        public String getFlightNumber() {
                            return flightNumber;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.MarketingAirline getMarketingAirline() {
                            return marketingAirline;
                        }

                        public String getNumberInParty() {
                            return numberInParty;
                        }

                        public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirline> getOperatingAirlineList() {
                            return operatingAirlineList;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirlinePricing getOperatingAirlinePricing() {
                            return operatingAirlinePricing;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OperatingAirlineRecord getOperatingAirlineRecord() {
                            return operatingAirlineRecord;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment.OriginLocation getOriginLocation() {
                            return originLocation;
                        }

                        public String getResBookDesigCode() {
                            return resBookDesigCode;
                        }

                        public String getSegmentNumber() {
                            return segmentNumber;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public String getStopQuantity() {
                            return stopQuantity;
                        }

                        public static class DestinationLocation {

                            private String locationCode;

                            public String getLocationCode() {
                                return locationCode;
                            }
                        }

                        public static class MarketingAirline {

                            private String code;

                            public String getCode() {
                                return code;
                            }
                        }

                        public static class OperatingAirline {

                            private String code;

                            public String getCode() {
                                return code;
                            }
                        }

                        public static class OperatingAirlinePricing {

                            private String code;

                            public String getCode() {
                                return code;
                            }
                        }

                        public static class OperatingAirlineRecord {

                            private String id;

                            public String getID() {
                                return id;
                            }
                        }

                        public static class OriginLocation {

                            private String locationCode;

                            public String getLocationCode() {
                                return locationCode;
                            }
                        }
                    }

                    public static class Hotel {

                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo basicPropertyInfo;
                        private String guarantee;
                        private String linkCode;
                        private String numberOfUnits;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates roomRates;
                        private String segmentNumber;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.SpecialPrefs specialPrefs;
                        private String status;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.TimeSpan timeSpan;
                        private String type;

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo getBasicPropertyInfo() {
                            return basicPropertyInfo;
                        }

                        public String getGuarantee() {
                            return guarantee;
                        }

                        public String getLinkCode() {
                            return linkCode;
                        }

                        public String getNumberOfUnits() {
                            return numberOfUnits;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates getRoomRates() {
                            return roomRates;
                        }

                        public String getSegmentNumber() {
                            return segmentNumber;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.SpecialPrefs getSpecialPrefs() {
                            return specialPrefs;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.TimeSpan getTimeSpan() {
                            return timeSpan;
                        }

                        public String getType() {
                            return type;
                        }

                        public static class BasicPropertyInfo {

                            private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.Address address;
                            private String chainCode;
                            private List<String> confirmationNumberList = new ArrayList<>();
                            private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers contactNumbers;
                            private String hotelCityCode;
                            private String hotelName;
                            private String serviceCityName;

                            public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.Address getAddress() {
                                return address;
                            }

                            public String getChainCode() {
                                return chainCode;
                            }

                            public List<String> getConfirmationNumberList() {
                                return confirmationNumberList;
                            }

                            public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers getContactNumbers() {
                                return contactNumbers;
                            }

                            public String getHotelCityCode() {
                                return hotelCityCode;
                            }

                            public String getHotelName() {
                                return hotelName;
                            }

                            public String getServiceCityName() {
                                return serviceCityName;
                            }

                            public static class Address {

                                private List<String> addressLineList = new ArrayList<>();

                                public List<String> getAddressLineList() {
                                    return addressLineList;
                                }
                            }

                            public static class ContactNumbers {

                                private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers.ContactNumber> contactNumberList = new ArrayList<>();

                                public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.BasicPropertyInfo.ContactNumbers.ContactNumber> getContactNumberList() {
                                    return contactNumberList;
                                }

                                public static class ContactNumber {

                                    private String phone;

                                    public String getPhone() {
                                        return phone;
                                    }
                                }
                            }
                        }

                        public static class RoomRates {

                            private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates.Rate rate;

                            public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Hotel.RoomRates.Rate getRate() {
                                return rate;
                            }

                            public static class Rate {

                                private String amount;
                                private String currencyCode;
                                private String roomTypeCode;

                                public String getAmount() {
                                    return amount;
                                }

                                public String getCurrencyCode() {
                                    return currencyCode;
                                }

                                public String getRoomTypeCode() {
                                    return roomTypeCode;
                                }
                            }
                        }

                        public static class SpecialPrefs {

                            private List<String> textList = new ArrayList<>();

                            public List<String> getTextList() {
                                return textList;
                            }
                        }

                        public static class TimeSpan {

                            private String duration;
                            private String end;
                            private String start;

                            public String getDuration() {
                                return duration;
                            }

                            public String getEnd() {
                                return end;
                            }

                            public String getStart() {
                                return start;
                            }
                        }
                    }

                    public static class Rail {

                        private List<String> confirmationNumberList = new ArrayList<>();
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.DestinationLocation destinationLocation;
                        private String linkCode;
                        private String numberInParty;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.OriginLocation originLocation;
                        private String resBookDesigCode;
                        private String segmentNumber;
                        private List<String> spaceReservedList = new ArrayList<>();
                        private String status;
                        private List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Train> trainList = new ArrayList<>();
                        private String type;
                        private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Vendor vendor;

                        public List<String> getConfirmationNumberList() {
                            return confirmationNumberList;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.DestinationLocation getDestinationLocation() {
                            return destinationLocation;
                        }

                        public String getLinkCode() {
                            return linkCode;
                        }

                        public String getNumberInParty() {
                            return numberInParty;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.OriginLocation getOriginLocation() {
                            return originLocation;
                        }

                        public String getResBookDesigCode() {
                            return resBookDesigCode;
                        }

                        public String getSegmentNumber() {
                            return segmentNumber;
                        }

                        public List<String> getSpaceReservedList() {
                            return spaceReservedList;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public List<TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Train> getTrainList() {
                            return trainList;
                        }

                        public String getType() {
                            return type;
                        }

                        public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.Rail.Vendor getVendor() {
                            return vendor;
                        }

                        public static class DestinationLocation {

                            private List<String> arrivalDateList = new ArrayList<>();
                            private List<String> arrivalTimeList = new ArrayList<>();
                            private String locationCode;
                            private String locationName;
                            private List<String> pointList = new ArrayList<>();

                            public List<String> getArrivalDateList() {
                                return arrivalDateList;
                            }

                            public List<String> getArrivalTimeList() {
                                return arrivalTimeList;
                            }

                            public String getLocationCode() {
                                return locationCode;
                            }

                            public String getLocationName() {
                                return locationName;
                            }

                            public List<String> getPointList() {
                                return pointList;
                            }
                        }

                        public static class OriginLocation {

                            private String departureDate;
                            private List<String> departureTimeList = new ArrayList<>();
                            private String locationCode;
                            private List<String> locationNameList = new ArrayList<>();
                            private List<String> pointList = new ArrayList<>();

                            public String getDepartureDate() {
                                return departureDate;
                            }

                            public List<String> getDepartureTimeList() {
                                return departureTimeList;
                            }

                            public String getLocationCode() {
                                return locationCode;
                            }

                            public List<String> getLocationNameList() {
                                return locationNameList;
                            }

                            public List<String> getPointList() {
                                return pointList;
                            }
                        }

                        public static class Train {

                            private String number;

                            public String getNumber() {
                                return number;
                            }
                        }

                        public static class Vendor {

                            private String code;

                            public String getCode() {
                                return code;
                            }
                        }
                    }
                }
            }

            public static class Ticketing {

                private String eTicketNumber;
                private TravelItineraryReadRS.TravelItinerary.ItineraryInfo.Ticketing.PersonName personName;
                private String rph;

                public String getETicketNumber() {
                    return eTicketNumber;
                }

                public TravelItineraryReadRS.TravelItinerary.ItineraryInfo.Ticketing.PersonName getPersonName() {
                    return personName;
                }

                public String getRPH() {
                    return rph;
                }

                public static class PersonName {

                    private String nameNumber;

                    public String getNameNumber() {
                        return nameNumber;
                    }
                }
            }
        }

        public static class ItineraryRef {

            private String customerIdentifier;
            private String id;
            private TravelItineraryReadRS.TravelItinerary.ItineraryRef.Source source;

            public String getCustomerIdentifier() {
                return customerIdentifier;
            }

            public String getID() {
                return id;
            }

            public TravelItineraryReadRS.TravelItinerary.ItineraryRef.Source getSource() {
                return source;
            }

            public static class Source {

                private String aaaPseudoCityCode;
                private String homePseudoCityCode;
                private String pseudoCityCode;

                public String getAAAPseudoCityCode() {
                    return aaaPseudoCityCode;
                }

                public String getHomePseudoCityCode() {
                    return homePseudoCityCode;
                }

                public String getPseudoCityCode() {
                    return pseudoCityCode;
                }
            }
        }

        public static class RemarkInfo {

            private List<TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark> remarkList = new ArrayList<>();

            public List<TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark> getRemarkList() {
                return remarkList;
            }

            public static class Remark {

                private String code;
                private List<TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark.PersonName> personNameList = new ArrayList<>();
                private String rph;
                private String segmentNumber;
                private String text;
                private String type;

                public String getCode() {
                    return code;
                }

                public List<TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark.PersonName> getPersonNameList() {
                    return personNameList;
                }

                public String getRPH() {
                    return rph;
                }

                public String getSegmentNumber() {
                    return segmentNumber;
                }

                public String getText() {
                    return text;
                }

                public String getType() {
                    return type;
                }

                public static class PersonName {

                    private String nameNumber;
                    private String string;

                    public String getNameNumber() {
                        return nameNumber;
                    }

                    public String getString() {
                        return string;
                    }
                }
            }
        }

        public static class SpecialServiceInfo {

            private String rph;
            private TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo.Service service;
            private String type;

            public String getRPH() {
                return rph;
            }

            public TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo.Service getService() {
                return service;
            }

            public String getType() {
                return type;
            }

            public static class Service {

                private List<TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo.Service.PersonName> personNameList = new ArrayList<>();
                private String ssrCode;
                private String ssrType;
                private List<String> textList = new ArrayList<>();

                public List<TravelItineraryReadRS.TravelItinerary.SpecialServiceInfo.Service.PersonName> getPersonNameList() {
                    return personNameList;
                }

                public String getSSRCode() {
                    return ssrCode;
                }

                public String getSSRType() {
                    return ssrType;
                }

                public List<String> getTextList() {
                    return textList;
                }

                public static class PersonName {

                    private String nameNumber;

                    public String getNameNumber() {
                        return nameNumber;
                    }
                }
            }
        }
    }
}
