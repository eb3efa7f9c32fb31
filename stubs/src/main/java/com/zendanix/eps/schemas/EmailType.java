package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class EmailType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class EmailType implements java.io.Serializable {

    private String emailAddress;
    private String emailRemark;
    private String emailTypeCode;
    private String orderSequenceNo;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        emailAddress = value;
    }

    public String getEmailRemark() {
        return emailRemark;
    }

    public void setEmailRemark(String value) {
        emailRemark = value;
    }

    public String getEmailTypeCode() {
        return emailTypeCode;
    }

    public void setEmailTypeCode(String value) {
        emailTypeCode = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }
}
