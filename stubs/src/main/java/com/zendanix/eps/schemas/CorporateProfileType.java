package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class CorporateProfileType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CorporateProfileType {

    private List<AddressType> addressList = new ArrayList<>();
    private List<AssociatedFiltersType> associatedFilterList = new ArrayList<>();
    private List<AssociatedProfilesType> associatedProfileList = new ArrayList<>();
    private List<ContactNameType> contactNameList = new ArrayList<>();
    private CorporateInfoType corporateInfo;
    private List<CustomerReferenceInfoType> customerReferenceInfoList = new ArrayList<>();
    private List<DiscountsType> discountList = new ArrayList<>();
    private List<EmailType> emailList = new ArrayList<>();
    private NumberOfAssocProfilesType numberOfAssocProfiles;
    private List<PaymentFormType> paymentFormList = new ArrayList<>();
    private PrefCollectionsType prefCollections;
    private List<PriorityRemarksType> priorityRemarkList = new ArrayList<>();
    private List<RemarkType> remarkList = new ArrayList<>();
    private List<TelephoneType> telephoneList = new ArrayList<>();
    private TravelPolicyType travelPolicy;

    public List<AddressType> getAddressList() {
        return addressList;
    }

    public List<AssociatedFiltersType> getAssociatedFilterList() {
        return associatedFilterList;
    }

    public List<AssociatedProfilesType> getAssociatedProfileList() {
        return associatedProfileList;
    }

    public List<ContactNameType> getContactNameList() {
        return contactNameList;
    }

    public CorporateInfoType getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(CorporateInfoType value) {
        corporateInfo = value;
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

    public NumberOfAssocProfilesType getNumberOfAssocProfiles() {
        return numberOfAssocProfiles;
    }

    public void setNumberOfAssocProfiles(NumberOfAssocProfilesType value) {
        numberOfAssocProfiles = value;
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

    public TravelPolicyType getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(TravelPolicyType value) {
        travelPolicy = value;
    }
}
