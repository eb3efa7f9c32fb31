package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of approving the orders of a transaction.
 */
public class ApproveOrderRS extends ErrorRS {
    /**
     * Unlike the other answers, this result is a bare string, not an object.
     */
    @JsonProperty("result")
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
