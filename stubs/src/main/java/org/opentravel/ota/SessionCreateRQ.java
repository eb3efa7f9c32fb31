package org.opentravel.ota;

/**
 * Stand-in for the Sabre web service message class SessionCreateRQ, with only the members this project
 * calls: the PCC of its point of sale (POS/Source/@PseudoCityCode); its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/org.opentravel.ota.xml).
 */
public class SessionCreateRQ {

    private String pos;

    public String getPOS() {
        return pos;
    }

    public void setPOS(String value) {
        pos = value;
    }
}
