package com.zendanix.services.res.or.v114;

/**
 * Stand-in for the Sabre web service message part class FormOfPayment, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.or.v114.xml).
 */
public class FormOfPayment {

    private FormOfPayment.Cash cash;
    private FormOfPayment.Check check;
    private FormOfPayment.PaymentCard paymentCard;

    public FormOfPayment.Cash getCash() {
        return cash;
    }

    public FormOfPayment.Check getCheck() {
        return check;
    }

    public FormOfPayment.PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public boolean ifCash() {
        return cash != null;
    }

    public boolean ifCheck() {
        return check != null;
    }

    public boolean ifPaymentCard() {
        return paymentCard != null;
    }

    public static class Cash {
    }

    public static class Check {
    }

    public static class PaymentCard {

        private String cardCode;
        private String cardNumberString;
        private Boolean generateApprovalAtTicketing;

        public String getCardCode() {
            return cardCode;
        }

        public String getCardNumberString() {
            return cardNumberString;
        }

        public Boolean getGenerateApprovalAtTicketing() {
            return generateApprovalAtTicketing;
        }
    }
}
