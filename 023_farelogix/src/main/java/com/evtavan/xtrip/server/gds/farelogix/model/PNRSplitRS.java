package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer to a PNRSplitRQ: the locator of the new PNR that holds the travelers split off.
 */
public class PNRSplitRS extends BaseFlxResponse {

    /**
     * The locator of the new PNR, not of the one split. The alias SplittedRecordLocator must match
     * the answer's element name.
     */
    @XStreamAlias("SplittedRecordLocator")
    private String splittedRecordLocator;

    public String getSplittedRecordLocator() {
        return splittedRecordLocator;
    }

    public void setSplittedRecordLocator(String splittedRecordLocator) {
        this.splittedRecordLocator = splittedRecordLocator;
    }
}
