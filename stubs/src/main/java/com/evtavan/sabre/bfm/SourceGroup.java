package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class SourceGroup, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class SourceGroup {

    private UniqueIDType requestorID;

    public UniqueIDType getRequestorID() {
        return requestorID;
    }

    public void setRequestorID(UniqueIDType value) {
        requestorID = value;
    }
}
