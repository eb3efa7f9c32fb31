package com.zendanix.eps.schemas;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class DocumentType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DocumentType implements java.io.Serializable {

    private String birthCountryCode;
    private Date birthDate;
    private String birthPlace;
    private String displaySequenceNo;
    private DocHolderNameType docHolder;
    private String docHolderNationalityCode;
    private String docID;
    private String docIssueCountryCode;
    private String docIssueLocation;
    private String docTypeCode;
    private Date effectiveDate;
    private Date expireDate;
    private String genderCode;
    private String informationText;
    private String orderSequenceNo;

    public String getBirthCountryCode() {
        return birthCountryCode;
    }

    public void setBirthCountryCode(String value) {
        birthCountryCode = value;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date value) {
        birthDate = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        birthPlace = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public DocHolderNameType getDocHolder() {
        return docHolder;
    }

    public void setDocHolder(DocHolderNameType value) {
        docHolder = value;
    }

    public String getDocHolderNationalityCode() {
        return docHolderNationalityCode;
    }

    public void setDocHolderNationalityCode(String value) {
        docHolderNationalityCode = value;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String value) {
        docID = value;
    }

    public String getDocIssueCountryCode() {
        return docIssueCountryCode;
    }

    public void setDocIssueCountryCode(String value) {
        docIssueCountryCode = value;
    }

    public String getDocIssueLocation() {
        return docIssueLocation;
    }

    public void setDocIssueLocation(String value) {
        docIssueLocation = value;
    }

    public String getDocTypeCode() {
        return docTypeCode;
    }

    public void setDocTypeCode(String value) {
        docTypeCode = value;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date value) {
        effectiveDate = value;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date value) {
        expireDate = value;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String value) {
        genderCode = value;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String value) {
        informationText = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }
}
