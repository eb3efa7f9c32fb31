package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class DocHolderNameType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DocHolderNameType {

    private String givenName;
    private String middleName;
    private String surName;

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

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        surName = value;
    }
}
