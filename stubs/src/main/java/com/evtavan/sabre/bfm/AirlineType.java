package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class AirlineType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class AirlineType {

    private String marketing;
    private String operating;

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String value) {
        marketing = value;
    }

    public String getOperating() {
        return operating;
    }

    public void setOperating(String value) {
        operating = value;
    }
}
