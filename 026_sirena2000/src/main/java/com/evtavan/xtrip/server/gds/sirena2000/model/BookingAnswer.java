/*
 * Maps a booking response root and keeps its single pnr child as a Pnr object, which stays null
 * when the element is absent.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("booking")
public class BookingAnswer extends AbstractSirenaAnswer {

    @XStreamAlias("pnr")
    private Pnr pnr;

    public Pnr getPnr() {
        return pnr;
    }

    public void setPnr(Pnr value) {
        this.pnr = value;
    }

}
