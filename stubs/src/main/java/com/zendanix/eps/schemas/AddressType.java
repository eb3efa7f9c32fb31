package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AddressType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AddressType implements java.io.Serializable {

    private List<String> addressLineList = new ArrayList<>();
    private String addressUsageTypeCode;
    private String attention;
    private String cityName;
    private String contactRemark;
    private String countryCode;
    private String displaySequenceNo;
    private String locationTypeCode;
    private String orderSequenceNo;
    private String postalCd;

    public List<String> getAddressLineList() {
        return addressLineList;
    }

    public String getAddressUsageTypeCode() {
        return addressUsageTypeCode;
    }

    public void setAddressUsageTypeCode(String value) {
        addressUsageTypeCode = value;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String value) {
        attention = value;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String value) {
        cityName = value;
    }

    public String getContactRemark() {
        return contactRemark;
    }

    public void setContactRemark(String value) {
        contactRemark = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getLocationTypeCode() {
        return locationTypeCode;
    }

    public void setLocationTypeCode(String value) {
        locationTypeCode = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getPostalCd() {
        return postalCd;
    }

    public void setPostalCd(String value) {
        postalCd = value;
    }
}
