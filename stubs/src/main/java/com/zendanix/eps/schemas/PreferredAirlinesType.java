package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PreferredAirlinesType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PreferredAirlinesType {

    private String vendorCode;

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String value) {
        vendorCode = value;
    }
}
