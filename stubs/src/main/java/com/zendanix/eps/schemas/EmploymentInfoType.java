package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class EmploymentInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class EmploymentInfoType implements java.io.Serializable {

    private EmployeeInfoType employeeInfo;
    private String informationText;
    private String orderSequenceNo;

    public EmployeeInfoType getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(EmployeeInfoType value) {
        employeeInfo = value;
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
