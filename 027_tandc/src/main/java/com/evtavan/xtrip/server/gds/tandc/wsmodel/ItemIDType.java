/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class ItemIDType {
    private String owner;
    private String string;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setString(String string) {
        this.string = string;
    }
}
