package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class SourceAttributeGroup, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class SourceAttributeGroup {

    private String pseudoCityCode;

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    public void setPseudoCityCode(String value) {
        pseudoCityCode = value;
    }
}
