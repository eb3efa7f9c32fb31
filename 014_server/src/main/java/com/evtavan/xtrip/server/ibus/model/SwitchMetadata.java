/*
 * Switch metadata that names, as a string, the key provider class, plus the inherited description.
 */
package com.evtavan.xtrip.server.ibus.model;

public class SwitchMetadata extends BaseElementMetadata {

    private String keyProviderClass;

    public String getKeyProviderClass() {
        return keyProviderClass;
    }

    public void setKeyProviderClass(String value) {
        this.keyProviderClass = value;
    }

}
