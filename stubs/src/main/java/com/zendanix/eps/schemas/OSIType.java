package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class OSIType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class OSIType {

    private String text;
    private String typeCode;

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
