package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class FrequentFlyerPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class FrequentFlyerPNRB {

    private String number;
    private String rph;
    private String supplierCode;

    public String getNumber() {
        return number;
    }

    public String getRPH() {
        return rph;
    }

    public String getSupplierCode() {
        return supplierCode;
    }
}
