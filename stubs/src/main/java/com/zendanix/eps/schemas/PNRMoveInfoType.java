package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PNRMoveInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PNRMoveInfoType {

    private String assocProfileFilterID;
    private String assocProfileFilterName;

    public String getAssocProfileFilterID() {
        return assocProfileFilterID;
    }

    public void setAssocProfileFilterID(String value) {
        assocProfileFilterID = value;
    }

    public String getAssocProfileFilterName() {
        return assocProfileFilterName;
    }

    public void setAssocProfileFilterName(String value) {
        assocProfileFilterName = value;
    }
}
