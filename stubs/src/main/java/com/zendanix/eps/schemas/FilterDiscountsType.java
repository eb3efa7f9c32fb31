package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterDiscountsType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterDiscountsType {

    private String id;
    private String orderSequenceNo;
    private String vendorCode;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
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
}
