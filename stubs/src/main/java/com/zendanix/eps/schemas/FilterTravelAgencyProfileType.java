package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FilterTravelAgencyProfileType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterTravelAgencyProfileType {

    private List<FilterAddressType> addressList = new ArrayList<>();
    private FilterAgencyInfoType agencyInfo;
    private FilterCustomerReferenceInfoType customerReferenceInfo;
    private List<FilterDiscountsType> discountList = new ArrayList<>();
    private List<FilterEmailType> emailList = new ArrayList<>();
    private List<FilterPaymentFormType> paymentFormList = new ArrayList<>();
    private List<FilterRemarkType> remarkList = new ArrayList<>();
    private List<FilterTelephoneType> telephoneList = new ArrayList<>();

    public List<FilterAddressType> getAddressList() {
        return addressList;
    }

    public FilterAgencyInfoType getAgencyInfo() {
        return agencyInfo;
    }

    public void setAgencyInfo(FilterAgencyInfoType value) {
        agencyInfo = value;
    }

    public FilterCustomerReferenceInfoType getCustomerReferenceInfo() {
        return customerReferenceInfo;
    }

    public void setCustomerReferenceInfo(FilterCustomerReferenceInfoType value) {
        customerReferenceInfo = value;
    }

    public List<FilterDiscountsType> getDiscountList() {
        return discountList;
    }

    public List<FilterEmailType> getEmailList() {
        return emailList;
    }

    public List<FilterPaymentFormType> getPaymentFormList() {
        return paymentFormList;
    }

    public List<FilterRemarkType> getRemarkList() {
        return remarkList;
    }

    public List<FilterTelephoneType> getTelephoneList() {
        return telephoneList;
    }
}
