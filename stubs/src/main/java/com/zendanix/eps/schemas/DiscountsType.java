package com.zendanix.eps.schemas;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class DiscountsType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class DiscountsType implements java.io.Serializable {

    private String displaySequenceNo;
    private Date effectiveDate;
    private Date expiryDate;
    private String id;
    private String informationText;
    private String orderSequenceNo;
    private String typeCode;
    private String vendorCode;
    private String vendorTypeCode;

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date value) {
        effectiveDate = value;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date value) {
        expiryDate = value;
    }

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String value) {
        typeCode = value;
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
