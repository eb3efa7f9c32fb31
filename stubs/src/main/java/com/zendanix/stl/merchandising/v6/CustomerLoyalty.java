package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class CustomerLoyalty, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class CustomerLoyalty {

    private String carrier;
    private String partnerProgram;
    private String string;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String value) {
        carrier = value;
    }

    public String getPartnerProgram() {
        return partnerProgram;
    }

    public void setPartnerProgram(String value) {
        partnerProgram = value;
    }

    public String getString() {
        return string;
    }

    public void setString(String value) {
        string = value;
    }
}
