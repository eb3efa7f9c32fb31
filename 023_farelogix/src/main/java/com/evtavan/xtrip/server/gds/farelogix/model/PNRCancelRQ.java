package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Cancels the PNR of the record locator; the answer is a PNRCancelRS.
 */
public class PNRCancelRQ extends BaseFlxRequest {

    /**
     * The locator of the PNR to cancel. It is written as a child element.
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
