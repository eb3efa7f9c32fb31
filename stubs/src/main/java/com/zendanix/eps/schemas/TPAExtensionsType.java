package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class TPAExtensionsType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class TPAExtensionsType {

    private List<AssociatedFiltersType> associatedFilterList = new ArrayList<>();
    private List<AssociatedProfilesType> associatedProfileList = new ArrayList<>();
    private List<BusinessSystemIdentityInfoType> businessSystemIdentityInfoList = new ArrayList<>();
    private List<CustomDefinedDataType> customDefinedDataList = new ArrayList<>();
    private List<CustomDefinedValuesType> customDefinedValueList = new ArrayList<>();
    private List<DiscountsType> discountList = new ArrayList<>();
    private NumberOfAssocProfilesType numberOfAssocProfiles;
    private List<PriorityRemarksType> priorityRemarkList = new ArrayList<>();
    private List<RemarkType> remarkList = new ArrayList<>();
    private TravelPolicyType travelPolicy;

    public List<AssociatedFiltersType> getAssociatedFilterList() {
        return associatedFilterList;
    }

    public void setAssociatedFilterList(List<AssociatedFiltersType> value) {
        associatedFilterList = value;
    }

    public List<AssociatedProfilesType> getAssociatedProfileList() {
        return associatedProfileList;
    }

    public void setAssociatedProfileList(List<AssociatedProfilesType> value) {
        associatedProfileList = value;
    }

    public List<BusinessSystemIdentityInfoType> getBusinessSystemIdentityInfoList() {
        return businessSystemIdentityInfoList;
    }

    public void setBusinessSystemIdentityInfoList(List<BusinessSystemIdentityInfoType> value) {
        businessSystemIdentityInfoList = value;
    }

    public List<CustomDefinedDataType> getCustomDefinedDataList() {
        return customDefinedDataList;
    }

    public void setCustomDefinedDataList(List<CustomDefinedDataType> value) {
        customDefinedDataList = value;
    }

    public List<CustomDefinedValuesType> getCustomDefinedValueList() {
        return customDefinedValueList;
    }

    public void setCustomDefinedValueList(List<CustomDefinedValuesType> value) {
        customDefinedValueList = value;
    }

    public List<DiscountsType> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountsType> value) {
        discountList = value;
    }

    public NumberOfAssocProfilesType getNumberOfAssocProfiles() {
        return numberOfAssocProfiles;
    }

    public void setNumberOfAssocProfiles(NumberOfAssocProfilesType value) {
        numberOfAssocProfiles = value;
    }

    public List<PriorityRemarksType> getPriorityRemarkList() {
        return priorityRemarkList;
    }

    public void setPriorityRemarkList(List<PriorityRemarksType> value) {
        priorityRemarkList = value;
    }

    public List<RemarkType> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkType> value) {
        remarkList = value;
    }

    public TravelPolicyType getTravelPolicy() {
        return travelPolicy;
    }

    public void setTravelPolicy(TravelPolicyType value) {
        travelPolicy = value;
    }
}
