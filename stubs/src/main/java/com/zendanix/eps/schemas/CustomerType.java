package com.zendanix.eps.schemas;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class CustomerType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CustomerType {

    private List<AddressType> addressList = new ArrayList<>();
    private Date birthDate;
    private YesNoType childIndicator;
    private List<CustLoyaltyType> custLoyaltyList = new ArrayList<>();
    private List<DocumentType> documentList = new ArrayList<>();
    private List<EmailType> emailList = new ArrayList<>();
    private List<ContactType> emergencyContactPersonList = new ArrayList<>();
    private List<EmploymentInfoType> employmentInfoList = new ArrayList<>();
    private String genderCode;
    private YesNoType lapInfantIndicator;
    private List<PaymentFormType> paymentFormList = new ArrayList<>();
    private List<PersonNameType> personNameList = new ArrayList<>();
    private YesNoType seniorIndicator;
    private List<TelephoneType> telephoneList = new ArrayList<>();

    public List<AddressType> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressType> value) {
        addressList = value;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date value) {
        birthDate = value;
    }

    public YesNoType getChildIndicator() {
        return childIndicator;
    }

    public void setChildIndicator(YesNoType value) {
        childIndicator = value;
    }

    public List<CustLoyaltyType> getCustLoyaltyList() {
        return custLoyaltyList;
    }

    public void setCustLoyaltyList(List<CustLoyaltyType> value) {
        custLoyaltyList = value;
    }

    public List<DocumentType> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<DocumentType> value) {
        documentList = value;
    }

    public List<EmailType> getEmailList() {
        return emailList;
    }

    public void setEmailList(List<EmailType> value) {
        emailList = value;
    }

    public List<ContactType> getEmergencyContactPersonList() {
        return emergencyContactPersonList;
    }

    public void setEmergencyContactPersonList(List<ContactType> value) {
        emergencyContactPersonList = value;
    }

    public List<EmploymentInfoType> getEmploymentInfoList() {
        return employmentInfoList;
    }

    public void setEmploymentInfoList(List<EmploymentInfoType> value) {
        employmentInfoList = value;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String value) {
        genderCode = value;
    }

    public YesNoType getLapInfantIndicator() {
        return lapInfantIndicator;
    }

    public void setLapInfantIndicator(YesNoType value) {
        lapInfantIndicator = value;
    }

    public List<PaymentFormType> getPaymentFormList() {
        return paymentFormList;
    }

    public void setPaymentFormList(List<PaymentFormType> value) {
        paymentFormList = value;
    }

    public List<PersonNameType> getPersonNameList() {
        return personNameList;
    }

    public void setPersonNameList(List<PersonNameType> value) {
        personNameList = value;
    }

    public YesNoType getSeniorIndicator() {
        return seniorIndicator;
    }

    public void setSeniorIndicator(YesNoType value) {
        seniorIndicator = value;
    }

    public List<TelephoneType> getTelephoneList() {
        return telephoneList;
    }

    public void setTelephoneList(List<TelephoneType> value) {
        telephoneList = value;
    }
}
