package com.zendanix.eps.schemas;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class EmployeeInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class EmployeeInfoType {

    private String accountingCd;
    private String alternateEmployeeId;
    private String badgeNo;
    private String branchID;
    private String businessUnit;
    private String company;
    private String countryCode;
    private String department;
    private String division;
    private String employeeCostCenter;
    private String employeeGradeLevel;
    private String employeeId;
    private String employeeName;
    private String employeeRankCd;
    private String employeeTitle;
    private String entity;
    private String formOfEmployment;
    private String generalLedgerCd;
    private Date hireDate;
    private String industryTypeCode;
    private String locationCd;
    private String marketingUnit;
    private String networkID;
    private String operatingUnit;
    private String organization;
    private String payrollCd;
    private String personType;
    private String positionCd;
    private String projectID;
    private String regionCd;
    private String subsidiary;

    public String getAccountingCd() {
        return accountingCd;
    }

    public void setAccountingCd(String value) {
        accountingCd = value;
    }

    public String getAlternateEmployeeId() {
        return alternateEmployeeId;
    }

    public void setAlternateEmployeeId(String value) {
        alternateEmployeeId = value;
    }

    public String getBadgeNo() {
        return badgeNo;
    }

    public void setBadgeNo(String value) {
        badgeNo = value;
    }

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String value) {
        branchID = value;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String value) {
        businessUnit = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        department = value;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String value) {
        division = value;
    }

    public String getEmployeeCostCenter() {
        return employeeCostCenter;
    }

    public void setEmployeeCostCenter(String value) {
        employeeCostCenter = value;
    }

    public String getEmployeeGradeLevel() {
        return employeeGradeLevel;
    }

    public void setEmployeeGradeLevel(String value) {
        employeeGradeLevel = value;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String value) {
        employeeId = value;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String value) {
        employeeName = value;
    }

    public String getEmployeeRankCd() {
        return employeeRankCd;
    }

    public void setEmployeeRankCd(String value) {
        employeeRankCd = value;
    }

    public String getEmployeeTitle() {
        return employeeTitle;
    }

    public void setEmployeeTitle(String value) {
        employeeTitle = value;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String value) {
        entity = value;
    }

    public String getFormOfEmployment() {
        return formOfEmployment;
    }

    public void setFormOfEmployment(String value) {
        formOfEmployment = value;
    }

    public String getGeneralLedgerCd() {
        return generalLedgerCd;
    }

    public void setGeneralLedgerCd(String value) {
        generalLedgerCd = value;
    }

    public Date getHireDate() {
        return hireDate;
    }

    public void setHireDate(Date value) {
        hireDate = value;
    }

    public String getIndustryTypeCode() {
        return industryTypeCode;
    }

    public void setIndustryTypeCode(String value) {
        industryTypeCode = value;
    }

    public String getLocationCd() {
        return locationCd;
    }

    public void setLocationCd(String value) {
        locationCd = value;
    }

    public String getMarketingUnit() {
        return marketingUnit;
    }

    public void setMarketingUnit(String value) {
        marketingUnit = value;
    }

    public String getNetworkID() {
        return networkID;
    }

    public void setNetworkID(String value) {
        networkID = value;
    }

    public String getOperatingUnit() {
        return operatingUnit;
    }

    public void setOperatingUnit(String value) {
        operatingUnit = value;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String value) {
        organization = value;
    }

    public String getPayrollCd() {
        return payrollCd;
    }

    public void setPayrollCd(String value) {
        payrollCd = value;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String value) {
        personType = value;
    }

    public String getPositionCd() {
        return positionCd;
    }

    public void setPositionCd(String value) {
        positionCd = value;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String value) {
        projectID = value;
    }

    public String getRegionCd() {
        return regionCd;
    }

    public void setRegionCd(String value) {
        regionCd = value;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    public void setSubsidiary(String value) {
        subsidiary = value;
    }
}
