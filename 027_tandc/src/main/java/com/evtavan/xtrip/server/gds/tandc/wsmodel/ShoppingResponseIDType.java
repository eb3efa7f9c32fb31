/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Response id as it is written into a request. The read side in a response is
 * ServiceListRS.ShoppingResponseID.
 */
public class ShoppingResponseIDType {
    private String responseIDString;
    private String responseIDRefs;

    public void setResponseIDString(String responseIDString) {
        this.responseIDString = responseIDString;
    }

    public void setResponseIDRefs(String responseIDRefs) {
        this.responseIDRefs = responseIDRefs;
    }
}
