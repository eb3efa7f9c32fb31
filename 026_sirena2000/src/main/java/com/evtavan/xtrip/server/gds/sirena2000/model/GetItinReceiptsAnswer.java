/*
 * Maps a get_itin_receipts response root and keeps the text of its receipts child as a single
 * String.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("get_itin_receipts")
public class GetItinReceiptsAnswer extends AbstractSirenaAnswer {

    @XStreamAlias("receipts")
    private String receipts;

    public String getReceipts() {
        return receipts;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

}
