package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ContactType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ContactType implements java.io.Serializable {

    private List<AddressType> addressList = new ArrayList<>();
    private String birthDate;
    private String dataSource;
    private String displaySequenceNo;
    private List<EmailType> emailList = new ArrayList<>();
    private String givenName;
    private String informationText;
    private String middleName;
    private String namePrefix;
    private String nameSuffix;
    private String orderSequenceNo;
    private String relationType;
    private String relationTypeCode;
    private String surName;
    private List<TelephoneType> telephoneList = new ArrayList<>();
    private String transactionalData;

    public List<AddressType> getAddressList() {
        return addressList;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String value) {
        birthDate = value;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value) {
        dataSource = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public List<EmailType> getEmailList() {
        return emailList;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String value) {
        informationText = value;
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

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String value) {
        nameSuffix = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String value) {
        relationType = value;
    }

    public String getRelationTypeCode() {
        return relationTypeCode;
    }

    public void setRelationTypeCode(String value) {
        relationTypeCode = value;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String value) {
        surName = value;
    }

    public List<TelephoneType> getTelephoneList() {
        return telephoneList;
    }

    public String getTransactionalData() {
        return transactionalData;
    }

    public void setTransactionalData(String value) {
        transactionalData = value;
    }
}
