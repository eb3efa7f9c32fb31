package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;

/**
 * A found transfer: the offer there and, for a round trip, the matching offer back.
 */
public class SearchResponse implements Serializable {

    private static final long serialVersionUID = -5023325606283926478L;

    private SearchGdsResponse to;
    /**
     * Stays null unless set; a one-way search such as TransfersTestService's reads only to.
     */
    private SearchGdsResponse from;

    public SearchGdsResponse getTo() {
        return to;
    }

    public void setTo(SearchGdsResponse value) {
        to = value;
    }

    public SearchGdsResponse getFrom() {
        return from;
    }

    public void setFrom(SearchGdsResponse value) {
        from = value;
    }
}
