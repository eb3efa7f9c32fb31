package com.zendanix.ns.ticketing.pqs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PriceQuoteDetails, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class PriceQuoteDetails {

    private PriceQuoteDetails.FareInfo fareInfo;
    private PriceQuoteDetails.FeeInfo feeInfo;
    private PriceQuoteDetails.MessageInfo messageInfo;
    private PriceQuoteDetails.MiscellaneousInfo miscellaneousInfo;
    private List<NameAssociationAttributes> nameAssociationInfoList = new ArrayList<>();
    private BigInteger number;
    private String passengerType;
    private String pricingType;
    private List<PriceQuoteDetailsSegmentInfo> segmentInfoList = new ArrayList<>();
    private String status;
    private PriceQuoteDetails.TransactionInfo transactionInfo;
    private CodePQType type;

    public PriceQuoteDetails.FareInfo getFareInfo() {
        return fareInfo;
    }

    public PriceQuoteDetails.FeeInfo getFeeInfo() {
        return feeInfo;
    }

    public PriceQuoteDetails.MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public PriceQuoteDetails.MiscellaneousInfo getMiscellaneousInfo() {
        return miscellaneousInfo;
    }

    public List<NameAssociationAttributes> getNameAssociationInfoList() {
        return nameAssociationInfoList;
    }

    public BigInteger getNumber() {
        return number;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPricingType() {
        return pricingType;
    }

    public List<PriceQuoteDetailsSegmentInfo> getSegmentInfoList() {
        return segmentInfoList;
    }

    public String getStatus() {
        return status;
    }

    public PriceQuoteDetails.TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public CodePQType getType() {
        return type;
    }

    public static class FareInfo {

        private AmountPattern baseFare;
        private AmountPattern equivalentFare;
        private PriceQuoteDetails.FareInfo.FareCalculation fareCalculation;
        private List<PriceQuoteDetailsFareComponent> fareComponentList = new ArrayList<>();
        private PriceQuoteDetails.FareInfo.FareIndicators fareIndicators;
        private FareTaxInfo taxInfo;
        private PriceQuoteDetails.FareInfo.TotalFare totalFare;

        public AmountPattern getBaseFare() {
            return baseFare;
        }

        public AmountPattern getEquivalentFare() {
            return equivalentFare;
        }

        public PriceQuoteDetails.FareInfo.FareCalculation getFareCalculation() {
            return fareCalculation;
        }

        public List<PriceQuoteDetailsFareComponent> getFareComponentList() {
            return fareComponentList;
        }

        public PriceQuoteDetails.FareInfo.FareIndicators getFareIndicators() {
            return fareIndicators;
        }

        public FareTaxInfo getTaxInfo() {
            return taxInfo;
        }

        public PriceQuoteDetails.FareInfo.TotalFare getTotalFare() {
            return totalFare;
        }

        public static class FareCalculation {

            private String string;

            public String getString() {
                return string;
            }
        }

        public static class FareIndicators {

            private Boolean negotiatedFare;
            private String privateFareType;

            public Boolean getNegotiatedFare() {
                return negotiatedFare;
            }

            public String getPrivateFareType() {
                return privateFareType;
            }
        }

        public static class TotalFare {

            private String currencyCode;
            private String string;

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getString() {
                return string;
            }
        }
    }

    public static class FeeInfo {

        private List<PriceQuoteItemOBFeeDetails> obFeeList = new ArrayList<>();

        public List<PriceQuoteItemOBFeeDetails> getOBFeeList() {
            return obFeeList;
        }
    }

    public static class MessageInfo {

        private List<MessageTextType> messageList = new ArrayList<>();
        private List<MessageEndorsementType> remarkList = new ArrayList<>();

        public List<MessageTextType> getMessageList() {
            return messageList;
        }

        public List<MessageEndorsementType> getRemarkList() {
            return remarkList;
        }
    }

    public static class MiscellaneousInfo {

        private String itineraryType;
        private List<KeyValuePair> miscellaneousDataList = new ArrayList<>();
        private PriceQuoteDetails.MiscellaneousInfo.TourNumber tourNumber;
        private List<String> validatingCarrierList = new ArrayList<>();

        public String getItineraryType() {
            return itineraryType;
        }

        public List<KeyValuePair> getMiscellaneousDataList() {
            return miscellaneousDataList;
        }

        public PriceQuoteDetails.MiscellaneousInfo.TourNumber getTourNumber() {
            return tourNumber;
        }

        public List<String> getValidatingCarrierList() {
            return validatingCarrierList;
        }

        public static class TourNumber {

            private String code;
            private String string;

            public String getCode() {
                return code;
            }

            public String getString() {
                return string;
            }
        }
    }

    public static class TransactionInfo {

        private String inputEntry;

        public String getInputEntry() {
            return inputEntry;
        }
    }
}
