package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FilterType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterType {

    private List<FilterAssociatedProfilesType> associatedProfileList = new ArrayList<>();
    private String clientCode;
    private String clientContextCode;
    private Date createDateTime;
    private String domainID;
    private String filterDescription;
    private String filterID;
    private String filterName;
    private ProfileTypeInfo filterTypeCode;
    private String mainProfileOrderSeqNo;
    private FilterProfileType profile;
    private Date updateDateTime;

    public List<FilterAssociatedProfilesType> getAssociatedProfileList() {
        return associatedProfileList;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String value) {
        clientCode = value;
    }

    public String getClientContextCode() {
        return clientContextCode;
    }

    public void setClientContextCode(String value) {
        clientContextCode = value;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date value) {
        createDateTime = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
    }

    public String getFilterDescription() {
        return filterDescription;
    }

    public void setFilterDescription(String value) {
        filterDescription = value;
    }

    public String getFilterID() {
        return filterID;
    }

    public void setFilterID(String value) {
        filterID = value;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String value) {
        filterName = value;
    }

    public ProfileTypeInfo getFilterTypeCode() {
        return filterTypeCode;
    }

    public void setFilterTypeCode(ProfileTypeInfo value) {
        filterTypeCode = value;
    }

    public String getMainProfileOrderSeqNo() {
        return mainProfileOrderSeqNo;
    }

    public void setMainProfileOrderSeqNo(String value) {
        mainProfileOrderSeqNo = value;
    }

    public FilterProfileType getProfile() {
        return profile;
    }

    public void setProfile(FilterProfileType value) {
        profile = value;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date value) {
        updateDateTime = value;
    }
}
