package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The baggage allowance of an air segment as priced.
 */
public class Baggage {

    /**
     * Both values are kept as raw text and never parsed; each is null until set.
     */
    private String allowance;
    private String type;

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String value) {
        allowance = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }
}
