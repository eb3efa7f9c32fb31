package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class ContactNameType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ContactNameType {

    private String givenName;
    private String namePrefix;
    private String orderSequenceNo;
    private String surName;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String value) {
        namePrefix = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        surName = value;
    }
}
