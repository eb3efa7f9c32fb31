/*
 * Bean for one e-mail address: the address, how it is used (EmailType), an optional language
 * override and the passenger's name number.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An e-mail address of a passenger.
 */
public class Email {

    private String address;
    /**
     * EmailType.lookUpValue returns null for unknown or missing text, so a value set from it can
     * be null.
     */
    private EmailType emailType;
    private String languageOverride;
    /**
     * Kept as text rather than as a number.
     */
    private String nameNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public EmailType getEmailType() {
        return emailType;
    }

    public void setEmailType(EmailType value) {
        emailType = value;
    }

    public String getLanguageOverride() {
        return languageOverride;
    }

    public void setLanguageOverride(String value) {
        languageOverride = value;
    }

    public String getNameNumber() {
        return nameNumber;
    }

    public void setNameNumber(String value) {
        nameNumber = value;
    }
}
