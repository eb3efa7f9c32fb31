package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class CorporateProfileType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CorporateProfileType {

    private String addressList;
    private List<AssociatedFiltersType> associatedFilterList = new ArrayList<>();
    private List<AssociatedProfilesType> associatedProfileList = new ArrayList<>();
    private String contactNameList;
    private CorporateInfoType corporateInfo;
    private String customerReferenceInfoList;
    private List<CorporateProfileType.Discount> discountList = new ArrayList<>();
    private String emailList;
    private NumberOfAssocProfilesType numberOfAssocProfiles;
    private String paymentFormList;
    private PrefCollectionsType prefCollections;
    private String priorityRemarkList;
    private String remarkList;
    private String telephoneList;
    private TravelPolicyType travelPolicy;

    public String getAddressList() {
        return addressList;
    }

    public List<AssociatedFiltersType> getAssociatedFilterList() {
        return associatedFilterList;
    }

    public List<AssociatedProfilesType> getAssociatedProfileList() {
        return associatedProfileList;
    }

    public String getContactNameList() {
        return contactNameList;
    }

    public CorporateInfoType getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(CorporateInfoType value) {
        corporateInfo = value;
    }

    public String getCustomerReferenceInfoList() {
        return customerReferenceInfoList;
    }

    public List<CorporateProfileType.Discount> getDiscountList() {
        return discountList;
    }

    public String getEmailList() {
        return emailList;
    }

    public NumberOfAssocProfilesType getNumberOfAssocProfiles() {
        return numberOfAssocProfiles;
    }

    public void setNumberOfAssocProfiles(NumberOfAssocProfilesType value) {
        numberOfAssocProfiles = value;
    }

    public String getPaymentFormList() {
        return paymentFormList;
    }

    public PrefCollectionsType getPrefCollections() {
        return prefCollections;
    }

    public void setPrefCollections(PrefCollectionsType value) {
        prefCollections = value;
    }

    public String getPriorityRemarkList() {
        return priorityRemarkList;
    }

    public String getRemarkList() {
        return remarkList;
    }

    public String getTelephoneList() {
        return telephoneList;
    }

    public TravelPolicyType getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(TravelPolicyType value) {
        travelPolicy = value;
    }

    public static class Discount {
    }
}
