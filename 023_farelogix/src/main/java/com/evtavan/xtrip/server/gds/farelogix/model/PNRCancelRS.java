package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer to a PNRCancelRQ: the cancelled PNR's locator; a refusal comes as the errors of its info
 * groups.
 */
public class PNRCancelRS extends BaseFlxResponse {

    /**
     * The locator of the cancelled PNR. Check the info groups' errors before trusting it.
     */
    @XStreamAlias("RecordLocator")
    private String recordLocator;

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
}
