package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FilterCustomerType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterCustomerType {

    private List<FilterAddressType> addressList = new ArrayList<>();
    private List<FilterCustLoyaltyType> custLoyaltyList = new ArrayList<>();
    private FilterDocumentType document;
    private List<FilterEmailType> emailList = new ArrayList<>();
    private YesNoType lapInfantIndicator;
    private List<FilterPaymentFormType> paymentFormList = new ArrayList<>();
    private FilterPersonNameType personName;
    private List<FilterTelephoneType> telephoneList = new ArrayList<>();

    public List<FilterAddressType> getAddressList() {
        return addressList;
    }

    public List<FilterCustLoyaltyType> getCustLoyaltyList() {
        return custLoyaltyList;
    }

    public FilterDocumentType getDocument() {
        return document;
    }

    public void setDocument(FilterDocumentType value) {
        document = value;
    }

    public List<FilterEmailType> getEmailList() {
        return emailList;
    }

    public YesNoType getLapInfantIndicator() {
        return lapInfantIndicator;
    }

    public void setLapInfantIndicator(YesNoType value) {
        lapInfantIndicator = value;
    }

    public List<FilterPaymentFormType> getPaymentFormList() {
        return paymentFormList;
    }

    public FilterPersonNameType getPersonName() {
        return personName;
    }

    public void setPersonName(FilterPersonNameType value) {
        personName = value;
    }

    public List<FilterTelephoneType> getTelephoneList() {
        return telephoneList;
    }
}
