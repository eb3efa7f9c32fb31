/*
 * Mutable data holder for a ticketing request, built from plain getter and setter pairs, with
 * nested static classes for each nested part of the message. No setter checks or converts its
 * value. The ticketing list and the air-extras list start empty and have no setter, so callers add
 * entries to the list the getter returns. Every other object field stays null until it is set, and
 * the one boolean flag starts false.
 */
package com.zendanix.services.sp.air.ticket.v13;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class AirTicketRQ, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.sp.air.ticket.v13.xml).
 */
public class AirTicketRQ {

    private AirTicketRQ.AccountingLines accountingLines;
    private String itinerary;
    private AirTicketRQ.PostProcessing postProcessing;
    private List<AirTicketRQ.Ticketing> ticketingList = new ArrayList<>();
    private String version;

    public AirTicketRQ.AccountingLines getAccountingLines() {
        return accountingLines;
    }

    public void setAccountingLines(AirTicketRQ.AccountingLines value) {
        accountingLines = value;
    }

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String value) {
        itinerary = value;
    }

    public AirTicketRQ.PostProcessing getPostProcessing() {
        return postProcessing;
    }

    public void setPostProcessing(AirTicketRQ.PostProcessing value) {
        postProcessing = value;
    }

    public List<AirTicketRQ.Ticketing> getTicketingList() {
        return ticketingList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class AccountingLines {

        private boolean none;

        public boolean getNone() {
            return none;
        }

        public void setNone(boolean value) {
            none = value;
        }
    }

    public static class PostProcessing {

        private AirTicketRQ.PostProcessing.EndTransaction endTransaction;
        private AirTicketRQ.PostProcessing.GhostTicketCheck ghostTicketCheck;

        public AirTicketRQ.PostProcessing.EndTransaction getEndTransaction() {
            return endTransaction;
        }

        public void setEndTransaction(AirTicketRQ.PostProcessing.EndTransaction value) {
            endTransaction = value;
        }

        public AirTicketRQ.PostProcessing.GhostTicketCheck getGhostTicketCheck() {
            return ghostTicketCheck;
        }

        public void setGhostTicketCheck(AirTicketRQ.PostProcessing.GhostTicketCheck value) {
            ghostTicketCheck = value;
        }

        public static class EndTransaction {

            private AirTicketRQ.PostProcessing.EndTransaction.Source source;

            public AirTicketRQ.PostProcessing.EndTransaction.Source getSource() {
                return source;
            }

            public void setSource(AirTicketRQ.PostProcessing.EndTransaction.Source value) {
                source = value;
            }

            public static class Source {

                private String receivedFrom;

                public void setReceivedFrom(String value) {
                    receivedFrom = value;
                }
            }
        }

        public static class GhostTicketCheck {

            private BigInteger numAttempts;
            private BigInteger waitInterval;

            public BigInteger getNumAttempts() {
                return numAttempts;
            }

            public void setNumAttempts(BigInteger value) {
                numAttempts = value;
            }

            public BigInteger getWaitInterval() {
                return waitInterval;
            }

            public void setWaitInterval(BigInteger value) {
                waitInterval = value;
            }
        }
    }

    public static class Ticketing {

        private AirTicketRQ.Ticketing.FOPQualifiers fopQualifiers1;
        private AirTicketRQ.Ticketing.MiscQualifiers miscQualifiers;

        public AirTicketRQ.Ticketing.FOPQualifiers getFOPQualifiers1() {
            return fopQualifiers1;
        }

        public void setFOPQualifiers1(AirTicketRQ.Ticketing.FOPQualifiers value) {
            fopQualifiers1 = value;
        }

        public AirTicketRQ.Ticketing.MiscQualifiers getMiscQualifiers() {
            return miscQualifiers;
        }

        public void setMiscQualifiers(AirTicketRQ.Ticketing.MiscQualifiers value) {
            miscQualifiers = value;
        }

        public static class FOPQualifiers {

            private AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP basicFOP;

            public AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP getBasicFOP() {
                return basicFOP;
            }

            public void setBasicFOP(AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP value) {
                basicFOP = value;
            }

            public static class BasicFOP {

                private AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo ccInfo1;
                private String type;

                public AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo getCCInfo1() {
                    return ccInfo1;
                }

                public void setCCInfo1(AirTicketRQ.Ticketing.FOPQualifiers.BasicFOP.CCInfo value) {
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

            private List<AirTicketRQ.Ticketing.MiscQualifiers.AirExtras> airExtraList = new ArrayList<>();
            private AirTicketRQ.Ticketing.MiscQualifiers.Commission commission;
            private AirTicketRQ.Ticketing.MiscQualifiers.Ticket ticket;

            public List<AirTicketRQ.Ticketing.MiscQualifiers.AirExtras> getAirExtraList() {
                return airExtraList;
            }

            public AirTicketRQ.Ticketing.MiscQualifiers.Commission getCommission() {
                return commission;
            }

            public void setCommission(AirTicketRQ.Ticketing.MiscQualifiers.Commission value) {
                commission = value;
            }

            public AirTicketRQ.Ticketing.MiscQualifiers.Ticket getTicket() {
                return ticket;
            }

            public void setTicket(AirTicketRQ.Ticketing.MiscQualifiers.Ticket value) {
                ticket = value;
            }

            public static class AirExtras {

                private BigInteger number;

                public BigInteger getNumber() {
                    return number;
                }

                public void setNumber(BigInteger value) {
                    number = value;
                }
            }

            public static class Commission {

                private BigDecimal amount;
                private BigDecimal percent;

                public BigDecimal getAmount() {
                    return amount;
                }

                public void setAmount(BigDecimal value) {
                    amount = value;
                }

                public BigDecimal getPercent() {
                    return percent;
                }

                public void setPercent(BigDecimal value) {
                    percent = value;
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
    }
}
