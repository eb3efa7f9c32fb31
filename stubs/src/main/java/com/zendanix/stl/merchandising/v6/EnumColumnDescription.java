package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service enumeration class EnumColumnDescription, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public enum EnumColumnDescription {

;

    private final String value;

    EnumColumnDescription(String value) {
        this.value = value;
    }

    public String xmlValue() {
        return value;
    }
}
