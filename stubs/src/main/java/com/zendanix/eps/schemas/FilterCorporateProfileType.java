package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterCorporateProfileType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterCorporateProfileType {

    private String addressList;
    private FilterCustomerReferenceInfoType customerReferenceInfo;
    private String discountList;
    private String emailList;
    private String paymentFormList;
    private String remarkList;
    private String telephoneList;

    public String getAddressList() {
        return addressList;
    }

    public FilterCustomerReferenceInfoType getCustomerReferenceInfo() {
        return customerReferenceInfo;
    }

    public void setCustomerReferenceInfo(FilterCustomerReferenceInfoType value) {
        customerReferenceInfo = value;
    }

    public String getDiscountList() {
        return discountList;
    }

    public String getEmailList() {
        return emailList;
    }

    public String getPaymentFormList() {
        return paymentFormList;
    }

    public String getRemarkList() {
        return remarkList;
    }

    public String getTelephoneList() {
        return telephoneList;
    }
}
