/*
 * Holds one queue move: pcc and number name the queue the reservation is taken from, and pccMove
 * and numberMove name the queue it goes to.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

public class QueueMoveParameters {
    /**
     * Source and target are each written as pcc followed directly by number in the QMOV command.
     */
    private String pcc;
    private String number;
    private String pccMove;
    private String numberMove;

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String pcc) {
        this.pcc = pcc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPccMove() {
        return pccMove;
    }

    public void setPccMove(String pccMove) {
        this.pccMove = pccMove;
    }

    public String getNumberMove() {
        return numberMove;
    }

    public void setNumberMove(String numberMove) {
        this.numberMove = numberMove;
    }
}
