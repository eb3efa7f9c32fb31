package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Asks for the PNR of the record locator; the answer is a PNRViewRS.
 */
public class PNRRetrieveRQ extends BaseFlxRequest {

    /**
     * The PNR to fetch. The answer comes as a PNRViewRS, not as a PNRRetrieveRS.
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
