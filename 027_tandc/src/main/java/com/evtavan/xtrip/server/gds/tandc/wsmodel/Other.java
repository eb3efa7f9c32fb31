/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class Other {
    private Remarks remarks;

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }
}
