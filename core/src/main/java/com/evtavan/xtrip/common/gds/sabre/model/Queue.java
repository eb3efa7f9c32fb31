package com.evtavan.xtrip.common.gds.sabre.model;

/**
 * A Sabre queue: the PCC it belongs to, its number, and the prefatory instruction code a PNR is
 * placed in it with (Sabre's 11 when none is given).
 */
public class Queue {

    private String pcc;
    private String number;
    /**
     * When this is null, a PNR is placed in the queue with Sabre's code 11.
     */
    private String prefatoryInstructionCode;

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getPrefatoryInstructionCode() {
        return prefatoryInstructionCode;
    }
}
