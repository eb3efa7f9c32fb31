package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class OTAPayloadStdAttributes, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OTAPayloadStdAttributes {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
