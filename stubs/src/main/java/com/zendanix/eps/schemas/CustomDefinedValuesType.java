package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class CustomDefinedValuesType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CustomDefinedValuesType implements java.io.Serializable {

    private String name;
    private String orderSequenceNo;
    private String value;

    public String getName() {
        return name;
    }

    public String getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
