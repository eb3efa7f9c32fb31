package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class POS, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class POS {

    private String pcc;

    public String getPCC() {
        return pcc;
    }

    public void setPCC(String value) {
        pcc = value;
    }
}
