package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer of get_pnr_history: the text of the PNR's history.
 */
@XStreamAlias("get_pnr_history")
public class GetPnrHistoryAnswer extends AbstractSirenaAnswer {

    /**
     * The whole history as one string, as the terminal prints it. It is not split into entries.
     */
    @XStreamAlias("pnr_history")
    private String pnrHistory;

    public String getPnrHistory() {
        return pnrHistory;
    }

    public void setPnrHistory(String value) {
        pnrHistory = value;
    }
}
