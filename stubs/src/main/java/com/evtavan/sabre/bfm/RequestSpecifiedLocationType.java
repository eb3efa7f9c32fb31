package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class RequestSpecifiedLocationType, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class RequestSpecifiedLocationType {

    private RequestLocationType requestLocationType;

    public RequestLocationType getRequestLocationType() {
        return requestLocationType;
    }

    public void setRequestLocationType(RequestLocationType value) {
        requestLocationType = value;
    }
}
