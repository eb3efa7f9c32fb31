package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class CodeListGroup, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CodeListGroup {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }
}
