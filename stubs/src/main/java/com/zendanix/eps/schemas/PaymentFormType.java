package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PaymentFormType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PaymentFormType implements java.io.Serializable {

    private PaymentFormType.Choice choice;
    private String displaySequenceNo;
    private String informationText;
    private String orderSequenceNo;
    private String serviceUsageTypeCode;
    private String tripTypeCode;

    public PaymentFormType.Choice getChoice() {
        return choice;
    }

    public void setChoice(PaymentFormType.Choice value) {
        choice = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String value) {
        informationText = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getServiceUsageTypeCode() {
        return serviceUsageTypeCode;
    }

    public void setServiceUsageTypeCode(String value) {
        serviceUsageTypeCode = value;
    }

    public String getTripTypeCode() {
        return tripTypeCode;
    }

    public void setTripTypeCode(String value) {
        tripTypeCode = value;
    }

    public static class Choice {

        private PaymentCardType paymentCard;

        public PaymentCardType getPaymentCard() {
            return paymentCard;
        }

        public void setPaymentCard(PaymentCardType value) {
            paymentCard = value;
        }

        public boolean ifPaymentCard() {
            return paymentCard != null;
        }
    }
}
