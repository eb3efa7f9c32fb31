package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterRemarkType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterRemarkType {

    private String categoryCode;
    private String orderSequenceNo;
    private String text;
    private String typeCode;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String value) {
        categoryCode = value;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(String value) {
        orderSequenceNo = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String value) {
        typeCode = value;
    }
}
