package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterCustomerType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterCustomerType {

    private String addressList;
    private String custLoyaltyList;
    private FilterDocumentType document;
    private String emailList;
    private YesNoType lapInfantIndicator;
    private String paymentFormList;
    private FilterPersonNameType personName;
    private String telephoneList;

    public String getAddressList() {
        return addressList;
    }

    public String getCustLoyaltyList() {
        return custLoyaltyList;
    }

    public FilterDocumentType getDocument() {
        return document;
    }

    public void setDocument(FilterDocumentType value) {
        document = value;
    }

    public String getEmailList() {
        return emailList;
    }

    public YesNoType getLapInfantIndicator() {
        return lapInfantIndicator;
    }

    public void setLapInfantIndicator(YesNoType value) {
        lapInfantIndicator = value;
    }

    public String getPaymentFormList() {
        return paymentFormList;
    }

    public FilterPersonNameType getPersonName() {
        return personName;
    }

    public void setPersonName(FilterPersonNameType value) {
        personName = value;
    }

    public String getTelephoneList() {
        return telephoneList;
    }
}
