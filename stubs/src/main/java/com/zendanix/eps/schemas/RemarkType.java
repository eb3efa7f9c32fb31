package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class RemarkType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class RemarkType {

    private String categoryCode;
    private String displaySequenceNo;
    private String orderSequenceNo;
    private String text;
    private String typeCode;
    private String vitOrderNmbr;
    private VITStarLineType vitLineType;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String value) {
        categoryCode = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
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

    public String getVITOrderNmbr() {
        return vitOrderNmbr;
    }

    public void setVITOrderNmbr(String value) {
        vitOrderNmbr = value;
    }

    public void setVITLineType(VITStarLineType value) {
        vitLineType = value;
    }
}
