package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PersonNameType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PersonNameType implements java.io.Serializable {

    private String displaySequenceNo;
    private String givenName;
    private String middleName;
    private String namePrefix;
    private String orderSequenceNo;
    private String preferredFirstName;
    private String preferredSurname;
    private String surName;

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        middleName = value;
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

    public String getPreferredFirstName() {
        return preferredFirstName;
    }

    public void setPreferredFirstName(String value) {
        preferredFirstName = value;
    }

    public String getPreferredSurname() {
        return preferredSurname;
    }

    public void setPreferredSurname(String value) {
        preferredSurname = value;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        surName = value;
    }
}
