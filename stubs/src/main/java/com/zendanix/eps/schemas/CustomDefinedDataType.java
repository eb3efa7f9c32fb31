package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CustomDefinedDataType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CustomDefinedDataType implements java.io.Serializable {

    private String customFieldCode;
    private String displaySequenceNo;
    private String domainID;
    private String informationText;
    private String orderSequenceNo;
    private String value;

    public String getCustomFieldCode() {
        return customFieldCode;
    }

    public void setCustomFieldCode(String value) {
        customFieldCode = value;
    }

    public String getDisplaySequenceNo() {
        return displaySequenceNo;
    }

    public void setDisplaySequenceNo(String value) {
        displaySequenceNo = value;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String value) {
        domainID = value;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
