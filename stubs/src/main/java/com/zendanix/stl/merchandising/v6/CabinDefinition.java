package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class CabinDefinition, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class CabinDefinition {

    private String rbd;

    public String getRBD() {
        return rbd;
    }

    public void setRBD(String value) {
        rbd = value;
    }
}
