/*
 * Mutable data holder for a passenger-details request, built from plain getter and setter pairs,
 * with nested static classes for each nested part of the message and no checks on any value set.
 * Every list field starts as an empty ArrayList. Only CustomerInfo's person-name list has a
 * setter, which replaces the list object. Every other list has no setter, so callers fill it
 * through the list its getter returns. Object fields stay null until set, boolean flags start
 * false, and each Remark.Type constant carries a string that xmlValue returns.
 */
package com.zendanix.services.sp.pd.v35;

import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class PassengerDetailsRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.sp.pd.v35.xml).
 */
public class PassengerDetailsRQ {

    private boolean haltOnError;
    private PassengerDetailsRQ.MiscSegmentSellRQ miscSegmentSellRQ;
    private PassengerDetailsRQ.PostProcessing postProcessing;
    private PassengerDetailsRQ.PriceQuoteInfo priceQuoteInfo;
    private PassengerDetailsRQ.ProfileRQ profileRQ;
    private PassengerDetailsRQ.SpecialReqDetails specialReqDetails;
    private PassengerDetailsRQ.TravelItineraryAddInfoRQ travelItineraryAddInfoRQ;
    private String version;

    public boolean getHaltOnError() {
        return haltOnError;
    }

    public void setHaltOnError(boolean value) {
        haltOnError = value;
    }

    public PassengerDetailsRQ.MiscSegmentSellRQ getMiscSegmentSellRQ() {
        return miscSegmentSellRQ;
    }

    public void setMiscSegmentSellRQ(PassengerDetailsRQ.MiscSegmentSellRQ value) {
        miscSegmentSellRQ = value;
    }

    public PassengerDetailsRQ.PostProcessing getPostProcessing() {
        return postProcessing;
    }

    public void setPostProcessing(PassengerDetailsRQ.PostProcessing value) {
        postProcessing = value;
    }

    public PassengerDetailsRQ.PriceQuoteInfo getPriceQuoteInfo() {
        return priceQuoteInfo;
    }

    public void setPriceQuoteInfo(PassengerDetailsRQ.PriceQuoteInfo value) {
        priceQuoteInfo = value;
    }

    public PassengerDetailsRQ.ProfileRQ getProfileRQ() {
        return profileRQ;
    }

    public void setProfileRQ(PassengerDetailsRQ.ProfileRQ value) {
        profileRQ = value;
    }

    public PassengerDetailsRQ.SpecialReqDetails getSpecialReqDetails() {
        return specialReqDetails;
    }

    public void setSpecialReqDetails(PassengerDetailsRQ.SpecialReqDetails value) {
        specialReqDetails = value;
    }

    public PassengerDetailsRQ.TravelItineraryAddInfoRQ getTravelItineraryAddInfoRQ() {
        return travelItineraryAddInfoRQ;
    }

    public void setTravelItineraryAddInfoRQ(PassengerDetailsRQ.TravelItineraryAddInfoRQ value) {
        travelItineraryAddInfoRQ = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class MiscSegmentSellRQ {

        private String miscSegmentDepartureDateTime;
        private BigInteger miscSegmentNumberInParty;
        private String miscSegmentStatus;
        private String miscSegmentText;
        private PassengerDetailsRQ.MiscSegmentSellRQ.Type miscSegmentType;
        private String miscSegmentVendorPrefs;
        private String miscSegmentOriginLocation;

        public String getMiscSegmentDepartureDateTime() {
            return miscSegmentDepartureDateTime;
        }

        public void setMiscSegmentDepartureDateTime(String value) {
            miscSegmentDepartureDateTime = value;
        }

        public BigInteger getMiscSegmentNumberInParty() {
            return miscSegmentNumberInParty;
        }

        public void setMiscSegmentNumberInParty(BigInteger value) {
            miscSegmentNumberInParty = value;
        }

        public String getMiscSegmentStatus() {
            return miscSegmentStatus;
        }

        public void setMiscSegmentStatus(String value) {
            miscSegmentStatus = value;
        }

        public String getMiscSegmentText() {
            return miscSegmentText;
        }

        public void setMiscSegmentText(String value) {
            miscSegmentText = value;
        }

        public PassengerDetailsRQ.MiscSegmentSellRQ.Type getMiscSegmentType() {
            return miscSegmentType;
        }

        public void setMiscSegmentType(PassengerDetailsRQ.MiscSegmentSellRQ.Type value) {
            miscSegmentType = value;
        }

        public String getMiscSegmentVendorPrefs() {
            return miscSegmentVendorPrefs;
        }

        public void setMiscSegmentVendorPrefs(String value) {
            miscSegmentVendorPrefs = value;
        }

        public void setMiscSegmentOriginLocation(String value) {
            miscSegmentOriginLocation = value;
        }

        public enum Type {

            OTH
        }
    }

    public static class PostProcessing {

        private PassengerDetailsRQ.PostProcessing.EndTransactionRQ endTransactionRQ;
        private PassengerDetailsRQ.PostProcessing.QueuePlaceRQ queuePlaceRQ;
        private PassengerDetailsRQ.PostProcessing.RedisplayReservation redisplayReservation;

        public PassengerDetailsRQ.PostProcessing.EndTransactionRQ getEndTransactionRQ() {
            return endTransactionRQ;
        }

        public void setEndTransactionRQ(PassengerDetailsRQ.PostProcessing.EndTransactionRQ value) {
            endTransactionRQ = value;
        }

        public PassengerDetailsRQ.PostProcessing.QueuePlaceRQ getQueuePlaceRQ() {
            return queuePlaceRQ;
        }

        public void setQueuePlaceRQ(PassengerDetailsRQ.PostProcessing.QueuePlaceRQ value) {
            queuePlaceRQ = value;
        }

        public PassengerDetailsRQ.PostProcessing.RedisplayReservation getRedisplayReservation() {
            return redisplayReservation;
        }

        public void setRedisplayReservation(PassengerDetailsRQ.PostProcessing.RedisplayReservation value) {
            redisplayReservation = value;
        }

        public static class EndTransactionRQ {

            private PassengerDetailsRQ.PostProcessing.EndTransactionRQ.EndTransaction endTransaction;
            private PassengerDetailsRQ.PostProcessing.EndTransactionRQ.Source source;

            public PassengerDetailsRQ.PostProcessing.EndTransactionRQ.EndTransaction getEndTransaction() {
                return endTransaction;
            }

            public void setEndTransaction(PassengerDetailsRQ.PostProcessing.EndTransactionRQ.EndTransaction value) {
                endTransaction = value;
            }

            public PassengerDetailsRQ.PostProcessing.EndTransactionRQ.Source getSource() {
                return source;
            }

            public void setSource(PassengerDetailsRQ.PostProcessing.EndTransactionRQ.Source value) {
                source = value;
            }

            public static class EndTransaction {

                private boolean ind;

                public boolean getInd() {
                    return ind;
                }

                public void setInd(boolean value) {
                    ind = value;
                }
            }

            public static class Source {

                private String receivedFrom;

                public void setReceivedFrom(String value) {
                    receivedFrom = value;
                }
            }
        }

        public static class QueuePlaceRQ {

            private PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo queueInfo;

            public PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo getQueueInfo() {
                return queueInfo;
            }

            public void setQueueInfo(PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo value) {
                queueInfo = value;
            }

            public static class QueueInfo {

                private List<PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier> queueIdentifierList = new ArrayList<>();

                public List<PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier> getQueueIdentifierList() {
                    return queueIdentifierList;
                }

                public static class QueueIdentifier {

                    private String number;
                    private String prefatoryInstructionCode;
                    private String pseudoCityCode;

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String value) {
                        number = value;
                    }

                    public String getPrefatoryInstructionCode() {
                        return prefatoryInstructionCode;
                    }

                    public void setPrefatoryInstructionCode(String value) {
                        prefatoryInstructionCode = value;
                    }

                    public String getPseudoCityCode() {
                        return pseudoCityCode;
                    }

                    public void setPseudoCityCode(String value) {
                        pseudoCityCode = value;
                    }
                }
            }
        }

        public static class RedisplayReservation {
        }
    }

    public static class PriceQuoteInfo {

        private List<PassengerDetailsRQ.PriceQuoteInfo.Link> linkList = new ArrayList<>();

        public List<PassengerDetailsRQ.PriceQuoteInfo.Link> getLinkList() {
            return linkList;
        }

        public static class Link {

            private String nameNumber;
            private String record;

            public String getNameNumber() {
                return nameNumber;
            }

            public void setNameNumber(String value) {
                nameNumber = value;
            }

            public String getRecord() {
                return record;
            }

            public void setRecord(String value) {
                record = value;
            }
        }
    }

    public static class ProfileRQ {

        private String uniqueID;

        public String getUniqueID() {
            return uniqueID;
        }

        public void setUniqueID(String value) {
            uniqueID = value;
        }
    }

    public static class SpecialReqDetails {

        private PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ addRemarkRQ;
        private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ specialServiceRQ;

        public PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ getAddRemarkRQ() {
            return addRemarkRQ;
        }

        public void setAddRemarkRQ(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ value) {
            addRemarkRQ = value;
        }

        public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ getSpecialServiceRQ() {
            return specialServiceRQ;
        }

        public void setSpecialServiceRQ(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ value) {
            specialServiceRQ = value;
        }

        public static class AddRemarkRQ {

            private List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark> fopRemarkList = new ArrayList<>();
            private List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarkList = new ArrayList<>();

            public List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark> getFOPRemarkList() {
                return fopRemarkList;
            }

            public List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> getRemarkList() {
                return remarkList;
            }

            public static class FOPRemark {

                private PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo ccInfo1;
                private String type;

                public PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo getCCInfo1() {
                    return ccInfo1;
                }

                public void setCCInfo1(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.FOPRemark.CCInfo value) {
                    ccInfo1 = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String value) {
                    type = value;
                }

                public static class CCInfo {

                    private String paymentCardCode;
                    private String paymentCardExpireDate;
                    private String paymentCardNumber;
                    private Boolean paymentCardSuppressApprovalCode;

                    public String getPaymentCardCode() {
                        return paymentCardCode;
                    }

                    public void setPaymentCardCode(String value) {
                        paymentCardCode = value;
                    }

                    public String getPaymentCardExpireDate() {
                        return paymentCardExpireDate;
                    }

                    public void setPaymentCardExpireDate(String value) {
                        paymentCardExpireDate = value;
                    }

                    public String getPaymentCardNumber() {
                        return paymentCardNumber;
                    }

                    public void setPaymentCardNumber(String value) {
                        paymentCardNumber = value;
                    }

                    public Boolean getPaymentCardSuppressApprovalCode() {
                        return paymentCardSuppressApprovalCode;
                    }

                    public void setPaymentCardSuppressApprovalCode(Boolean value) {
                        paymentCardSuppressApprovalCode = value;
                    }
                }
            }

            public static class Remark {

                private String code;
                private String segmentNumber;
                private String text;
                private PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type type;

                public String getCode() {
                    return code;
                }

                public void setCode(String value) {
                    code = value;
                }

                public String getSegmentNumber() {
                    return segmentNumber;
                }

                public void setSegmentNumber(String value) {
                    segmentNumber = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }

                public PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type getType() {
                    return type;
                }

                public void setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type value) {
                    type = value;
                }

                public enum Type {

                    GENERAL("General"),
                    ALPHA_CODED("AlphaCoded"),
                    INVOICE("Invoice"),
                    HISTORICAL("Historical"),
                    ITINERARY("Itinerary"),
                    CLIENT_ADDRESS("ClientAddress");

                    private final String value;

                    Type(String value) {
                        this.value = value;
                    }

                    public String xmlValue() {
                        return value;
                    }
                }
            }
        }

        public static class SpecialServiceRQ {

            private List<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger> advancePassengerList = new ArrayList<>();
            private List<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service> serviceList = new ArrayList<>();

            public List<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger> getAdvancePassengerList() {
                return advancePassengerList;
            }

            public List<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service> getServiceList() {
                return serviceList;
            }

            public static class AdvancePassenger {

                private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document document;
                private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName personName;
                private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.ResidentDestinationAddress residentDestinationAddress;

                public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document getDocument() {
                    return document;
                }

                public void setDocument(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document value) {
                    document = value;
                }

                public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName getPersonName() {
                    return personName;
                }

                public void setPersonName(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName value) {
                    personName = value;
                }

                public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.ResidentDestinationAddress getResidentDestinationAddress() {
                    return residentDestinationAddress;
                }

                public void setResidentDestinationAddress(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.ResidentDestinationAddress value) {
                    residentDestinationAddress = value;
                }

                public static class Document {

                    private Date expirationDate;
                    private String issueCountry;
                    private String nationalityCountry;
                    private String number;
                    private String type;
                    private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document.Visa visa;

                    public Date getExpirationDate() {
                        return expirationDate;
                    }

                    public void setExpirationDate(Date value) {
                        expirationDate = value;
                    }

                    public String getIssueCountry() {
                        return issueCountry;
                    }

                    public void setIssueCountry(String value) {
                        issueCountry = value;
                    }

                    public String getNationalityCountry() {
                        return nationalityCountry;
                    }

                    public void setNationalityCountry(String value) {
                        nationalityCountry = value;
                    }

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String value) {
                        number = value;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String value) {
                        type = value;
                    }

                    public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document.Visa getVisa() {
                        return visa;
                    }

                    public void setVisa(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.Document.Visa value) {
                        visa = value;
                    }

                    public static class Visa {

                        private String applicableCountry;
                        private Date expirationDate;
                        private Date issueDate;
                        private String placeOfBirth;
                        private String placeOfIssue;

                        public String getApplicableCountry() {
                            return applicableCountry;
                        }

                        public void setApplicableCountry(String value) {
                            applicableCountry = value;
                        }

                        public Date getExpirationDate() {
                            return expirationDate;
                        }

                        public void setExpirationDate(Date value) {
                            expirationDate = value;
                        }

                        public Date getIssueDate() {
                            return issueDate;
                        }

                        public void setIssueDate(Date value) {
                            issueDate = value;
                        }

                        public String getPlaceOfBirth() {
                            return placeOfBirth;
                        }

                        public void setPlaceOfBirth(String value) {
                            placeOfBirth = value;
                        }

                        public String getPlaceOfIssue() {
                            return placeOfIssue;
                        }

                        public void setPlaceOfIssue(String value) {
                            placeOfIssue = value;
                        }
                    }
                }

                public static class PersonName {

                    private Date dateOfBirth;
                    private boolean documentHolder;
                    private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender gender;
                    private String givenName;
                    private boolean lapChild;
                    private String middleName;
                    private String nameNumber;
                    private String surname;

                    public Date getDateOfBirth() {
                        return dateOfBirth;
                    }

                    public void setDateOfBirth(Date value) {
                        dateOfBirth = value;
                    }

                    public boolean getDocumentHolder() {
                        return documentHolder;
                    }

                    public void setDocumentHolder(boolean value) {
                        documentHolder = value;
                    }

                    public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender getGender() {
                        return gender;
                    }

                    public void setGender(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.AdvancePassenger.PersonName.Gender value) {
                        gender = value;
                    }

                    public String getGivenName() {
                        return givenName;
                    }

                    public void setGivenName(String value) {
                        givenName = value;
                    }

                    public boolean getLapChild() {
                        return lapChild;
                    }

                    public void setLapChild(boolean value) {
                        lapChild = value;
                    }

                    public String getMiddleName() {
                        return middleName;
                    }

                    public void setMiddleName(String value) {
                        middleName = value;
                    }

                    public String getNameNumber() {
                        return nameNumber;
                    }

                    public void setNameNumber(String value) {
                        nameNumber = value;
                    }

                    public String getSurname() {
                        return surname;
                    }

                    public void setSurname(String value) {
                        surname = value;
                    }

                    public enum Gender {

                        MI, M, FI, F
                    }
                }

                public static class ResidentDestinationAddress {

                    private String city;
                    private String country;
                    private String state;
                    private String street;
                    private String type;
                    private String zip;

                    public String getCity() {
                        return city;
                    }

                    public void setCity(String value) {
                        city = value;
                    }

                    public String getCountry() {
                        return country;
                    }

                    public void setCountry(String value) {
                        country = value;
                    }

                    public String getState() {
                        return state;
                    }

                    public void setState(String value) {
                        state = value;
                    }

                    public String getStreet() {
                        return street;
                    }

                    public void setStreet(String value) {
                        street = value;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String value) {
                        type = value;
                    }

                    public String getZip() {
                        return zip;
                    }

                    public void setZip(String value) {
                        zip = value;
                    }
                }
            }

            public static class Service {

                private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.PersonName personName;
                private String ssrCode;
                private String segmentNumber;
                private String text;
                private PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs vendorPrefs;

                public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.PersonName getPersonName() {
                    return personName;
                }

                public void setPersonName(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.PersonName value) {
                    personName = value;
                }

                public String getSSRCode() {
                    return ssrCode;
                }

                public void setSSRCode(String value) {
                    ssrCode = value;
                }

                public String getSegmentNumber() {
                    return segmentNumber;
                }

                public void setSegmentNumber(String value) {
                    segmentNumber = value;
                }

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }

                public PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs getVendorPrefs() {
                    return vendorPrefs;
                }

                public void setVendorPrefs(PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs value) {
                    vendorPrefs = value;
                }

                public static class PersonName {

                    private String nameNumber;

                    public String getNameNumber() {
                        return nameNumber;
                    }

                    public void setNameNumber(String value) {
                        nameNumber = value;
                    }
                }

                public static class VendorPrefs {

                    private String airlineCode;

                    public String getAirlineCode() {
                        return airlineCode;
                    }

                    public void setAirlineCode(String value) {
                        airlineCode = value;
                    }
                }
            }
        }
    }

    public static class TravelItineraryAddInfoRQ {

        private PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo agencyInfo;
        private PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo;

        public PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo getAgencyInfo() {
            return agencyInfo;
        }

        public void setAgencyInfo(PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo value) {
            agencyInfo = value;
        }

        public PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo value) {
            customerInfo = value;
        }

        public static class AgencyInfo {

            private PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing ticketing;

            public PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing getTicketing() {
                return ticketing;
            }

            public void setTicketing(PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing value) {
                ticketing = value;
            }

            public static class Ticketing {

                private String pseudoCityCode;
                private String ticketTimeLimit;
                private String ticketType;

                public String getPseudoCityCode() {
                    return pseudoCityCode;
                }

                public void setPseudoCityCode(String value) {
                    pseudoCityCode = value;
                }

                public String getTicketTimeLimit() {
                    return ticketTimeLimit;
                }

                public void setTicketTimeLimit(String value) {
                    ticketTimeLimit = value;
                }

                public String getTicketType() {
                    return ticketType;
                }

                public void setTicketType(String value) {
                    ticketType = value;
                }
            }
        }

        public static class CustomerInfo {

            private PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers contactNumbers;
            private List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.CustLoyalty> custLoyaltyList = new ArrayList<>();
            private String customerIdentifier;
            private List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email> emailList = new ArrayList<>();
            private List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName> personNameList = new ArrayList<>();

            public PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers getContactNumbers() {
                return contactNumbers;
            }

            public void setContactNumbers(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers value) {
                contactNumbers = value;
            }

            public List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.CustLoyalty> getCustLoyaltyList() {
                return custLoyaltyList;
            }

            public String getCustomerIdentifier() {
                return customerIdentifier;
            }

            public void setCustomerIdentifier(String value) {
                customerIdentifier = value;
            }

            public List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email> getEmailList() {
                return emailList;
            }

            public List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName> getPersonNameList() {
                return personNameList;
            }

            public void setPersonNameList(List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName> value) {
                personNameList = value;
            }

            public static class ContactNumbers {

                private List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber> contactNumberList = new ArrayList<>();

                public List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.ContactNumbers.ContactNumber> getContactNumberList() {
                    return contactNumberList;
                }

                public static class ContactNumber {

                    private String nameNumber;
                    private String phone;
                    private String phoneUseType;

                    public String getNameNumber() {
                        return nameNumber;
                    }

                    public void setNameNumber(String value) {
                        nameNumber = value;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String value) {
                        phone = value;
                    }

                    public String getPhoneUseType() {
                        return phoneUseType;
                    }

                    public void setPhoneUseType(String value) {
                        phoneUseType = value;
                    }
                }
            }

            public static class CustLoyalty {

                private String membershipID;
                private String nameNumber;
                private String programID;
                private String segmentNumber;
                private String travelingCarrierCode;

                public String getMembershipID() {
                    return membershipID;
                }

                public void setMembershipID(String value) {
                    membershipID = value;
                }

                public String getNameNumber() {
                    return nameNumber;
                }

                public void setNameNumber(String value) {
                    nameNumber = value;
                }

                public String getProgramID() {
                    return programID;
                }

                public void setProgramID(String value) {
                    programID = value;
                }

                public String getSegmentNumber() {
                    return segmentNumber;
                }

                public void setSegmentNumber(String value) {
                    segmentNumber = value;
                }

                public String getTravelingCarrierCode() {
                    return travelingCarrierCode;
                }

                public void setTravelingCarrierCode(String value) {
                    travelingCarrierCode = value;
                }
            }

            public static class Email {

                private String address;
                private String nameNumber;
                private String shortText;
                private PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type type;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String value) {
                    address = value;
                }

                public String getNameNumber() {
                    return nameNumber;
                }

                public void setNameNumber(String value) {
                    nameNumber = value;
                }

                public String getShortText() {
                    return shortText;
                }

                public void setShortText(String value) {
                    shortText = value;
                }

                public PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type getType() {
                    return type;
                }

                public void setType(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.Email.Type value) {
                    type = value;
                }

                public enum Type {

                    CC, BC
                }
            }

            public static class PersonName {

                private String givenName;
                private boolean infant;
                private String nameNumber;
                private String passengerType;
                private String surname;

                public String getGivenName() {
                    return givenName;
                }

                public void setGivenName(String value) {
                    givenName = value;
                }

                public boolean getInfant() {
                    return infant;
                }

                public void setInfant(boolean value) {
                    infant = value;
                }

                public String getNameNumber() {
                    return nameNumber;
                }

                public void setNameNumber(String value) {
                    nameNumber = value;
                }

                public String getPassengerType() {
                    return passengerType;
                }

                public void setPassengerType(String value) {
                    passengerType = value;
                }

                public String getSurname() {
                    return surname;
                }

                public void setSurname(String value) {
                    surname = value;
                }
            }
        }
    }
}
