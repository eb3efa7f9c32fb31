package com.evtavan.xtrip.server.ibus.model;

/**
 * One switch case; the id is the case value and ref points at the subroute it runs.
 */
public class SwitchCaseDescription extends BaseItemDescription {

    /**
     * Holds the subroute's id, not the subroute; null until set.
     */
    private String ref;

    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        this.ref = value;
    }

}
