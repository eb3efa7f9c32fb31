package com.evtavan.xtrip.server.ibus.model;

/**
 * Default branch of a switch; ref points at the subroute run when no case matches.
 */
public class SwitchDefaultDescription extends BaseItemDescription {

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
