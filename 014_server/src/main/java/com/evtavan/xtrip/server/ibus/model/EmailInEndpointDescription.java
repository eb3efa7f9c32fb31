/*
 * Incoming email endpoint, typed EMAIL_IN, that refers to its settings only through a string uid.
 */
package com.evtavan.xtrip.server.ibus.model;

public class EmailInEndpointDescription extends BaseEndpointDescription {

    private String settingsUid;

    @Override
    public EndpointType getType() {
        return EndpointType.EMAIL_IN;
    }

    public String getSettingsUid() {
        return settingsUid;
    }

    public void setSettingsUid(String value) {
        this.settingsUid = value;
    }

}
