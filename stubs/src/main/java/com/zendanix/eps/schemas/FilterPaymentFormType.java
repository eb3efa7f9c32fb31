package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterPaymentFormType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterPaymentFormType {

    private FilterPaymentFormType.Choice choice;
    private String displaySequenceNo;
    private String orderSequenceNo;
    private String serviceUsageTypeCode;
    private String tripTypeCode;

    public FilterPaymentFormType.Choice getChoice() {
        return choice;
    }

    public void setChoice(FilterPaymentFormType.Choice value) {
        choice = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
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

        private FilterPaymentCardType paymentCard;

        public FilterPaymentCardType getPaymentCard() {
            return paymentCard;
        }

        public void setPaymentCard(FilterPaymentCardType value) {
            paymentCard = value;
        }
    }
}
