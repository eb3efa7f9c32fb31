package com.zendanix.webservices.sabrexml;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class AirTicketRQ, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class AirTicketRQ {

    private BigInteger numResponses;
    private AirTicketRQ.OptionalQualifiers optionalQualifiers;
    private boolean returnHostCommand;
    private String version;

    public BigInteger getNumResponses() {
        return numResponses;
    }

    public void setNumResponses(BigInteger value) {
        numResponses = value;
    }

    public AirTicketRQ.OptionalQualifiers getOptionalQualifiers() {
        return optionalQualifiers;
    }

    public void setOptionalQualifiers(AirTicketRQ.OptionalQualifiers value) {
        optionalQualifiers = value;
    }

    public boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class OptionalQualifiers {

        private AirTicketRQ.OptionalQualifiers.FOPQualifiers fopQualifiers1;
        private AirTicketRQ.OptionalQualifiers.MiscQualifiers miscQualifiers;
        private AirTicketRQ.OptionalQualifiers.PricingQualifiers pricingQualifiers;

        public AirTicketRQ.OptionalQualifiers.FOPQualifiers getFOPQualifiers1() {
            return fopQualifiers1;
        }

        public void setFOPQualifiers1(AirTicketRQ.OptionalQualifiers.FOPQualifiers value) {
            fopQualifiers1 = value;
        }

        public AirTicketRQ.OptionalQualifiers.MiscQualifiers getMiscQualifiers() {
            return miscQualifiers;
        }

        public void setMiscQualifiers(AirTicketRQ.OptionalQualifiers.MiscQualifiers value) {
            miscQualifiers = value;
        }

        public AirTicketRQ.OptionalQualifiers.PricingQualifiers getPricingQualifiers() {
            return pricingQualifiers;
        }

        public void setPricingQualifiers(AirTicketRQ.OptionalQualifiers.PricingQualifiers value) {
            pricingQualifiers = value;
        }

        public static class FOPQualifiers {

            private AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP basicFOP;

            public AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP getBasicFOP() {
                return basicFOP;
            }

            public void setBasicFOP(AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP value) {
                basicFOP = value;
            }

            public static class BasicFOP {

                private AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo ccInfo1;
                private String type;

                public AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo getCCInfo1() {
                    return ccInfo1;
                }

                public void setCCInfo1(AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo value) {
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
                    private String paymentCardManualApprovalCode;
                    private BigInteger paymentCardNumber;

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

                    public String getPaymentCardManualApprovalCode() {
                        return paymentCardManualApprovalCode;
                    }

                    public void setPaymentCardManualApprovalCode(String value) {
                        paymentCardManualApprovalCode = value;
                    }

                    public BigInteger getPaymentCardNumber() {
                        return paymentCardNumber;
                    }

                    public void setPaymentCardNumber(BigInteger value) {
                        paymentCardNumber = value;
                    }
                }
            }
        }

        public static class MiscQualifiers {

            private AirTicketRQ.OptionalQualifiers.MiscQualifiers.Endorsement endorsement;
            private AirTicketRQ.OptionalQualifiers.MiscQualifiers.Ticket ticket;
            private boolean dateOfBirthPresent;

            public AirTicketRQ.OptionalQualifiers.MiscQualifiers.Endorsement getEndorsement() {
                return endorsement;
            }

            public void setEndorsement(AirTicketRQ.OptionalQualifiers.MiscQualifiers.Endorsement value) {
                endorsement = value;
            }

            public AirTicketRQ.OptionalQualifiers.MiscQualifiers.Ticket getTicket() {
                return ticket;
            }

            public void setTicket(AirTicketRQ.OptionalQualifiers.MiscQualifiers.Ticket value) {
                ticket = value;
            }

            public boolean ifDateOfBirthPresent() {
                return dateOfBirthPresent;
            }

            public void flagDateOfBirthPresent(boolean value) {
                dateOfBirthPresent = value;
            }

            public static class Endorsement {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String value) {
                    text = value;
                }
            }

            public static class Ticket {

                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String value) {
                    type = value;
                }
            }
        }

        public static class PricingQualifiers {

            private List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote> priceQuoteList = new ArrayList<>();

            public List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote> getPriceQuoteList() {
                return priceQuoteList;
            }

            public static class PriceQuote {

                private List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.NameSelect> nameSelectList = new ArrayList<>();
                private List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.Record> recordList = new ArrayList<>();

                public List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.NameSelect> getNameSelectList() {
                    return nameSelectList;
                }

                public List<AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.Record> getRecordList() {
                    return recordList;
                }

                public static class NameSelect {

                    private BigDecimal nameNumber;

                    public BigDecimal getNameNumber() {
                        return nameNumber;
                    }

                    public void setNameNumber(BigDecimal value) {
                        nameNumber = value;
                    }
                }

                public static class Record {

                    private BigInteger number;

                    public BigInteger getNumber() {
                        return number;
                    }

                    public void setNumber(BigInteger value) {
                        number = value;
                    }
                }
            }
        }
    }
}
