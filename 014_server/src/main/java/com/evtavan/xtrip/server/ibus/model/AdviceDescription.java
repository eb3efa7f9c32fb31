/*
 * Describes an advice by references to its metadata and to the subroutes run before, after and on
 * exception; each reference is a string and may stay null.
 */
package com.evtavan.xtrip.server.ibus.model;

public class AdviceDescription extends BaseItemDescription {

    /**
     * References are stored exactly as given; nothing here checks that they point to an existing
     * element.
     */
    private String metadataRef;
    private String beforeSubrouteRef;
    private String afterSubrouteRef;
    private String exceptionSubrouteRef;

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    public String getBeforeSubrouteRef() {
        return beforeSubrouteRef;
    }

    public void setBeforeSubrouteRef(String value) {
        this.beforeSubrouteRef = value;
    }

    public String getAfterSubrouteRef() {
        return afterSubrouteRef;
    }

    public void setAfterSubrouteRef(String value) {
        this.afterSubrouteRef = value;
    }

    public String getExceptionSubrouteRef() {
        return exceptionSubrouteRef;
    }

    public void setExceptionSubrouteRef(String value) {
        this.exceptionSubrouteRef = value;
    }

}
