/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries one traveller identity document: its number and type, issue, expiry and birth dates, the
 * holder's title, names, birthplace and countries, gender and any visas. Single values are filled
 * through setters, while given names, middle names and visas are filled by adding to the lists
 * their getters return. That is because those getters hand back the class's own list, and there is
 * no setter to replace it.
 */
public class IdentityDocumentType {
    private String identityDocumentNumber;
    private String identityDocumentType;
    /**
     * Dates use java.sql.Date, so a caller holding a java.util.Date or LocalDate must convert it
     * first.
     */
    private Date expiryDate;
    private Date birthdate;
    private String nameTitle;
    /**
     * Starts as an empty list, so adding to it needs no null check, and a holder with no given
     * names yields an empty list rather than null.
     */
    private List<String> givenNameList = new ArrayList<>();
    private List<String> middleNameList = new ArrayList<>();
    private String surname;
    private String birthplace;
    private Date issueDate;
    private String residenceCountryCode;
    private String issuingCountryCode;
    private List<VisaType> visaList = new ArrayList<>();
    /**
     * Limited to MALE, FEMALE or UNSPECIFIED, and stays null when never set.
     */
    private GenderCodeContentType gender;

    public void setIdentityDocumentNumber(String identityDocumentNumber) {
        this.identityDocumentNumber = identityDocumentNumber;
    }

    public void setIdentityDocumentType(String identityDocumentType) {
        this.identityDocumentType = identityDocumentType;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public List<String> getGivenNameList() {
        return givenNameList;
    }

    public List<String> getMiddleNameList() {
        return middleNameList;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public void setResidenceCountryCode(String residenceCountryCode) {
        this.residenceCountryCode = residenceCountryCode;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public List<VisaType> getVisaList() {
        return visaList;
    }

    public void setGender(GenderCodeContentType gender) {
        this.gender = gender;
    }
}
