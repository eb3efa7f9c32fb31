/*
 * Getters with no setters make this a read-only holder: each field stays null, and each list stays
 * empty, unless the XML binding fills it in when a response is read.
 */
package com.evtavan.sabre.dqb.tktas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class _DSTransaction, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DSTransaction {

    private _DSTransaction.Commission commission;
    private _DSTransaction.DocumentDetails documentDetails;
    private String passengerName;
    private List<_DSTransaction.Payment> paymentList = new ArrayList<>();
    private String pnrLocator;
    private String transactionDateTime;

    public _DSTransaction.Commission getCommission() {
        return commission;
    }

    public _DSTransaction.DocumentDetails getDocumentDetails() {
        return documentDetails;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public List<_DSTransaction.Payment> getPaymentList() {
        return paymentList;
    }

    public String getPnrLocator() {
        return pnrLocator;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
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

    public static class DocumentDetails {

        private String documentNumber;
        private String documentStatusCode;
        private String lastConjunctiveDocumentNumber;
        private String transactionCode;

        public String getDocumentNumber() {
            return documentNumber;
        }

        public String getDocumentStatusCode() {
            return documentStatusCode;
        }

        public String getLastConjunctiveDocumentNumber() {
            return lastConjunctiveDocumentNumber;
        }

        public String getTransactionCode() {
            return transactionCode;
        }
    }

    public static class Payment {

        private _DSTransaction.Payment.CurrencyCode currencyCode;
        private _DSTransaction.Payment.DocumentPayment documentPayment;

        public _DSTransaction.Payment.CurrencyCode getCurrencyCode() {
            return currencyCode;
        }

        public _DSTransaction.Payment.DocumentPayment getDocumentPayment() {
            return documentPayment;
        }

        public static class CurrencyCode {

            private String string;

            public String getString() {
                return string;
            }
        }

        public static class DocumentPayment {

            /**
             * The list is created up front, so getPaymentDetailList never returns null, only an
             * empty list.
             */
            private List<_DSTransaction.Payment.DocumentPayment.PaymentDetail> paymentDetailList = new ArrayList<>();
            private BigDecimal paymentTotal;

            public List<_DSTransaction.Payment.DocumentPayment.PaymentDetail> getPaymentDetailList() {
                return paymentDetailList;
            }

            public BigDecimal getPaymentTotal() {
                return paymentTotal;
            }

            public static class PaymentDetail {

                private String fop;

                public String getFop() {
                    return fop;
                }
            }
        }
    }
}
