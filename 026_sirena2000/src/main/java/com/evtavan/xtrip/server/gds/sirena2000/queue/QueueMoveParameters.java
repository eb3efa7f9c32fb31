/*
 * Mutable holder for a queue number and a seance, both kept as strings, that the queue move
 * parameter builders fill.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

public class QueueMoveParameters {

    private String number;
    private String seance;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSeance() {
        return seance;
    }

    public void setSeance(String seance) {
        this.seance = seance;
    }
}
