package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class TravelAgencyProfileType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class TravelAgencyProfileType {

    private List<AddressType> addressList = new ArrayList<>();
    private List<AgencyContactNameType> agencyContactNameList = new ArrayList<>();
    private AgencyInfoType agencyInfo;
    private List<AssociatedFiltersType> associatedFilterList = new ArrayList<>();
    private List<CustomerReferenceInfoType> customerReferenceInfoList = new ArrayList<>();
    private List<DiscountsType> discountList = new ArrayList<>();
    private List<EmailType> emailList = new ArrayList<>();
    private List<PaymentFormType> paymentFormList = new ArrayList<>();
    private PrefCollectionsType prefCollections;
    private List<PriorityRemarksType> priorityRemarkList = new ArrayList<>();
    private List<RemarkType> remarkList = new ArrayList<>();
    private List<TelephoneType> telephoneList = new ArrayList<>();

    public List<AddressType> getAddressList() {
        return addressList;
    }

    public List<AgencyContactNameType> getAgencyContactNameList() {
        return agencyContactNameList;
    }

    public AgencyInfoType getAgencyInfo() {
        return agencyInfo;
    }

    public void setAgencyInfo(AgencyInfoType value) {
        agencyInfo = value;
    }

    public List<AssociatedFiltersType> getAssociatedFilterList() {
        return associatedFilterList;
    }

    public List<CustomerReferenceInfoType> getCustomerReferenceInfoList() {
        return customerReferenceInfoList;
    }

    public List<DiscountsType> getDiscountList() {
        return discountList;
    }

    public List<EmailType> getEmailList() {
        return emailList;
    }

    public List<PaymentFormType> getPaymentFormList() {
        return paymentFormList;
    }

    public PrefCollectionsType getPrefCollections() {
        return prefCollections;
    }

    public void setPrefCollections(PrefCollectionsType value) {
        prefCollections = value;
    }

    public List<PriorityRemarksType> getPriorityRemarkList() {
        return priorityRemarkList;
    }

    public List<RemarkType> getRemarkList() {
        return remarkList;
    }

    public List<TelephoneType> getTelephoneList() {
        return telephoneList;
    }
}
