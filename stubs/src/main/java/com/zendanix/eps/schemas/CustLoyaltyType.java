package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CustLoyaltyType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CustLoyaltyType implements java.io.Serializable {

    private String displaySequenceNo;
    private String membershipID;
    private String orderSequenceNo;
    private String vendorCode;
    private String vendorTypeCode;

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getMembershipID() {
        return membershipID;
    }

    public void setMembershipID(String value) {
        membershipID = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String value) {
        vendorCode = value;
    }

    public String getVendorTypeCode() {
        return vendorTypeCode;
    }

    public void setVendorTypeCode(String value) {
        vendorTypeCode = value;
    }
}
