package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class UniqueIDGroup, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class UniqueIDGroup {

    private String id;
    private String type;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }
}
